/*
 * Passes a debounced click to DialogReApptMeeting.onClicked with the clicked view, so the dialog
 * can decide what to do.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogReApptMeetingClickFirst extends DebouncingOnClickListener {
  final DialogReApptMeeting$$ViewBinder binder;
  final DialogReApptMeeting meeting;

  DialogReApptMeetingClickFirst(DialogReApptMeeting$$ViewBinder binder, DialogReApptMeeting meeting) {
    this.binder = binder;
    this.meeting = meeting;
  }

  /**
   * Only clicks that pass ButterKnife's debouncing reach this forward.
   */
  @Override public void doClick(View view) {
    meeting.onClicked(view);
  }
}
