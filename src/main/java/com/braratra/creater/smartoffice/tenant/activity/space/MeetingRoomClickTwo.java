/*
 * Second debounced listener for DialogApptMeetingRoom; it also sends the tapped view to onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeetingRoomClickTwo extends DebouncingOnClickListener {
    final DialogApptMeetingRoom$$ViewBinder binder;
    final DialogApptMeetingRoom room;

    MeetingRoomClickTwo(DialogApptMeetingRoom$$ViewBinder binder, DialogApptMeetingRoom dialogApptMeetingRoom) {
        this.binder = binder;
        this.room = dialogApptMeetingRoom;
    }

    @Override
    public void doClick(View view) {
        // Clicks that the base class filters out as repeats never reach onClicked.
        room.onClicked(view);
    }
}
