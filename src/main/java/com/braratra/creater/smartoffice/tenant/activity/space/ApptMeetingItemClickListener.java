/*
 * Turns a tap on a list row into a call to ActivityApptMeeting.onItemClick with that row's
 * position.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

class ApptMeetingItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityApptMeeting$$ViewBinder binder;
    final ActivityApptMeeting meeting;

    ApptMeetingItemClickListener(ActivityApptMeeting$$ViewBinder binder, ActivityApptMeeting activityApptMeeting) {
        this.binder = binder;
        this.meeting = activityApptMeeting;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position i is passed on; the row view and the id j are dropped, so the activity
        // finds the item from its own data by position.
        meeting.onItemClick(i);
    }
}
