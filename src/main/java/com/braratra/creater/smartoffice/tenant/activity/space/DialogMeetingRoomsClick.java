/*
 * Forwards a debounced click to DialogMeetingRooms.onClicked, which takes no arguments, so the
 * clicked view is not passed on.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogMeetingRoomsClick extends DebouncingOnClickListener {
  final DialogMeetingRooms$$ViewBinder binder;
  final DialogMeetingRooms rooms;

  DialogMeetingRoomsClick(DialogMeetingRooms$$ViewBinder binder, DialogMeetingRooms rooms) {
    this.binder = binder;
    this.rooms = rooms;
  }

  @Override public void doClick(View view) {
    // Rapid repeat taps are dropped by the base class before this call.
    rooms.onClicked();
  }
}
