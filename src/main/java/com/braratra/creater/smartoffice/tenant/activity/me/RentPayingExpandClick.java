/*
 * Turns a debounced tap into a call to ActivityRentPaying.toExpandOrCollapse, without passing the
 * view. The base class drops taps that arrive before its posted re-enable runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentPayingExpandClick extends DebouncingOnClickListener {
  final ActivityRentPaying$$ViewBinder binder;

  final ActivityRentPaying paying;

  RentPayingExpandClick(ActivityRentPaying$$ViewBinder binder, ActivityRentPaying paying) {
    this.binder = binder;
    this.paying = paying;
  }

  @Override
  public void doClick(View view) {
    paying.toExpandOrCollapse();
  }
}
