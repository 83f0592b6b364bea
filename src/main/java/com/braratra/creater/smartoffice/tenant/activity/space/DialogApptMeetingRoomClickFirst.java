/*
 * Passes a debounced click to DialogApptMeetingRoom.onClicked with the clicked view, which the
 * dialog uses to decide what to do.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogApptMeetingRoomClickFirst extends DebouncingOnClickListener {
  final DialogApptMeetingRoom$$ViewBinder binder;
  final DialogApptMeetingRoom room;

  DialogApptMeetingRoomClickFirst(DialogApptMeetingRoom$$ViewBinder binder, DialogApptMeetingRoom room) {
    this.binder = binder;
    this.room = room;
  }

  /**
   * Rapid repeat taps are dropped by the base class before this forward.
   */
  @Override public void doClick(View view) {
    room.onClicked(view);
  }
}
