/*
 * Calls ActivityAppointmentMeetingDetail.cancelAppt on a debounced click without passing the view,
 * so a rapid second tap made before clicks are re-enabled does not call it twice.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeetingAppointmentCancelClick extends DebouncingOnClickListener {
  final ActivityAppointmentMeetingDetail$$ViewBinder viewBinder;
  final ActivityAppointmentMeetingDetail detail;

  MeetingAppointmentCancelClick(ActivityAppointmentMeetingDetail$$ViewBinder viewBinder,
      ActivityAppointmentMeetingDetail detail) {
    this.viewBinder = viewBinder;
    this.detail = detail;
  }

  @Override
  public void doClick(View view) {
    detail.cancelAppt();
  }
}
