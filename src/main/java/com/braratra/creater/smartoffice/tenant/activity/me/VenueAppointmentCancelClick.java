/*
 * Calls ActivityAppointmentVenueDetail.cancelAppt on a debounced click; the view argument is not
 * used, and a repeat tap made before the base class re-enables clicks never reaches the handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VenueAppointmentCancelClick extends DebouncingOnClickListener {
  final ActivityAppointmentVenueDetail$$ViewBinder viewBinder;
  final ActivityAppointmentVenueDetail detail;

  VenueAppointmentCancelClick(ActivityAppointmentVenueDetail$$ViewBinder viewBinder,
      ActivityAppointmentVenueDetail detail) {
    this.viewBinder = viewBinder;
    this.detail = detail;
  }

  @Override
  public void doClick(View view) {
    detail.cancelAppt();
  }
}
