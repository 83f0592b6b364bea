/*
 * Sends each debounced click on a meeting-room dialog view to DialogApptMeetingRoom.onClicked,
 * together with the view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeetingRoomClickOne extends DebouncingOnClickListener {
    final DialogApptMeetingRoom$$ViewBinder binder;
    final DialogApptMeetingRoom room;

    MeetingRoomClickOne(DialogApptMeetingRoom$$ViewBinder binder, DialogApptMeetingRoom dialogApptMeetingRoom) {
        this.binder = binder;
        this.room = dialogApptMeetingRoom;
    }

    @Override
    public void doClick(View view) {
        // The dialog tells its controls apart by the view argument, because they all share this
        // one handler.
        room.onClicked(view);
    }
}
