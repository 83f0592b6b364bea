/*
 * Passes a debounced click on another view to the same DialogApptMeetingRoom.onClicked handler as
 * the first listener.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogApptMeetingRoomClickSecond extends DebouncingOnClickListener {
  final DialogApptMeetingRoom$$ViewBinder binder;
  final DialogApptMeetingRoom room;

  DialogApptMeetingRoomClickSecond(DialogApptMeetingRoom$$ViewBinder binder, DialogApptMeetingRoom room) {
    this.binder = binder;
    this.room = room;
  }

  /**
   * The view is the only thing that distinguishes this click from the first binding's.
   */
  @Override public void doClick(View view) {
    room.onClicked(view);
  }
}
