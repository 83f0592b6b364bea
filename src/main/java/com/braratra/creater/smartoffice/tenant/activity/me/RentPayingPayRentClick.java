/*
 * Turns a debounced tap into a call to ActivityRentPaying.toPayRent, without passing the view. The
 * base class blocks repeat taps until its posted re-enable runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentPayingPayRentClick extends DebouncingOnClickListener {
  final ActivityRentPaying$$ViewBinder binder;

  final ActivityRentPaying paying;

  RentPayingPayRentClick(ActivityRentPaying$$ViewBinder binder, ActivityRentPaying paying) {
    this.binder = binder;
    this.paying = paying;
  }

  @Override
  public void doClick(View view) {
    paying.toPayRent();
  }
}
