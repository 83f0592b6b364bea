/*
 * Sends each debounced click on a bound view to ActivityReApptMeeting.onClicked, together with the
 * view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReApptMeetingClickOne extends DebouncingOnClickListener {
    final ActivityReApptMeeting$$ViewBinder binder;
    final ActivityReApptMeeting meeting;

    ReApptMeetingClickOne(ActivityReApptMeeting$$ViewBinder binder, ActivityReApptMeeting activityReApptMeeting) {
        this.binder = binder;
        this.meeting = activityReApptMeeting;
    }

    @Override
    public void doClick(View view) {
        // The activity tells its controls apart by the view argument, because they all share this
        // one handler.
        meeting.onClicked(view);
    }
}
