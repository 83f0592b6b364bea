/*
 * Sends a debounced click to ActivityApptMeeting.onClicked; the view argument is what separates
 * this binding from the others.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptMeetingClickThird extends DebouncingOnClickListener {
  final ActivityApptMeeting$$ViewBinder binder;
  final ActivityApptMeeting meeting;

  ActivityApptMeetingClickThird(ActivityApptMeeting$$ViewBinder binder, ActivityApptMeeting meeting) {
    this.binder = binder;
    this.meeting = meeting;
  }

  /**
   * Only clicks the base class has not debounced arrive here.
   */
  @Override public void doClick(View view) {
    meeting.onClicked(view);
  }
}
