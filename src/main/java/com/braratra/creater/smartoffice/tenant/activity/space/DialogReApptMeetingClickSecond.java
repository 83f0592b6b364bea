/*
 * Passes a debounced click on a second view to the same DialogReApptMeeting.onClicked handler as
 * the first listener.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogReApptMeetingClickSecond extends DebouncingOnClickListener {
  final DialogReApptMeeting$$ViewBinder binder;
  final DialogReApptMeeting meeting;

  DialogReApptMeetingClickSecond(DialogReApptMeeting$$ViewBinder binder, DialogReApptMeeting meeting) {
    this.binder = binder;
    this.meeting = meeting;
  }

  /**
   * The view passed here is what separates this binding from the first.
   */
  @Override public void doClick(View view) {
    meeting.onClicked(view);
  }
}
