/*
 * Calls ActivityAppointmentCampusDetail.cancelAppt on a debounced click, so a quick double tap
 * does not issue two cancel calls; the clicked view is not passed.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CampusAppointmentCancelClick extends DebouncingOnClickListener {
  final ActivityAppointmentCampusDetail$$ViewBinder viewBinder;
  final ActivityAppointmentCampusDetail detail;

  CampusAppointmentCancelClick(ActivityAppointmentCampusDetail$$ViewBinder viewBinder,
      ActivityAppointmentCampusDetail detail) {
    this.viewBinder = viewBinder;
    this.detail = detail;
  }

  @Override
  public void doClick(View view) {
    detail.cancelAppt();
  }
}
