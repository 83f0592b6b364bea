/*
 * Third debounced listener for ActivityReApptMeeting; like the others, it hands the tapped view to
 * onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReApptMeetingClickThree extends DebouncingOnClickListener {
    final ActivityReApptMeeting$$ViewBinder binder;
    final ActivityReApptMeeting meeting;

    ReApptMeetingClickThree(ActivityReApptMeeting$$ViewBinder binder, ActivityReApptMeeting activityReApptMeeting) {
        this.binder = binder;
        this.meeting = activityReApptMeeting;
    }

    @Override
    public void doClick(View view) {
        // Clicks that the base class filters out as repeats never reach onClicked.
        meeting.onClicked(view);
    }
}
