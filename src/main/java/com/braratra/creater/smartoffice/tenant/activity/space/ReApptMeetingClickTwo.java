/*
 * Second debounced listener for ActivityReApptMeeting; it forwards the tapped view to the shared
 * onClicked handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReApptMeetingClickTwo extends DebouncingOnClickListener {
    final ActivityReApptMeeting$$ViewBinder binder;
    final ActivityReApptMeeting meeting;

    ReApptMeetingClickTwo(ActivityReApptMeeting$$ViewBinder binder, ActivityReApptMeeting activityReApptMeeting) {
        this.binder = binder;
        this.meeting = activityReApptMeeting;
    }

    @Override
    public void doClick(View view) {
        // onClicked gets the view, so it can work out which control was tapped.
        meeting.onClicked(view);
    }
}
