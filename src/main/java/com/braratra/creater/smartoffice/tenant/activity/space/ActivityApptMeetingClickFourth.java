/*
 * Passes a debounced click on another bound view to the same ActivityApptMeeting.onClicked, which
 * branches on the view it receives.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptMeetingClickFourth extends DebouncingOnClickListener {
  final ActivityApptMeeting$$ViewBinder binder;
  final ActivityApptMeeting meeting;

  ActivityApptMeetingClickFourth(ActivityApptMeeting$$ViewBinder binder, ActivityApptMeeting meeting) {
    this.binder = binder;
    this.meeting = meeting;
  }

  /**
   * The view is passed on unchanged, so the handler must compare it or its id to choose an action.
   */
  @Override public void doClick(View view) {
    meeting.onClicked(view);
  }
}
