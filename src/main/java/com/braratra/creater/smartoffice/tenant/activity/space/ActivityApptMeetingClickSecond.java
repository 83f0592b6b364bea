/*
 * Sends a debounced click to ActivityApptMeeting.onClicked with the clicked view, sharing that one
 * handler with the other meeting click listeners.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptMeetingClickSecond extends DebouncingOnClickListener {
  final ActivityApptMeeting$$ViewBinder binder;
  final ActivityApptMeeting meeting;

  ActivityApptMeetingClickSecond(ActivityApptMeeting$$ViewBinder binder, ActivityApptMeeting meeting) {
    this.binder = binder;
    this.meeting = meeting;
  }

  /**
   * Filtered by the debouncing base class first, so rapid repeat taps are dropped before this
   * call.
   */
  @Override public void doClick(View view) {
    meeting.onClicked(view);
  }
}
