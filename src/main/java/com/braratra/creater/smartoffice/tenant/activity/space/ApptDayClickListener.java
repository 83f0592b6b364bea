/*
 * Forwards a click to ActivityApptDay.dayClick along with the clicked view; the
 * DebouncingOnClickListener base ignores repeated clicks that come in quick succession.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApptDayClickListener
    extends DebouncingOnClickListener {
  final ActivityApptDay$$ViewBinder viewBinder;

  final ActivityApptDay target;

  ApptDayClickListener(ActivityApptDay$$ViewBinder viewBinder, ActivityApptDay target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.dayClick(view);
  }
}
