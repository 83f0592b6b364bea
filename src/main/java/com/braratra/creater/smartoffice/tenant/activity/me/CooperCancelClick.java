/*
 * Calls ActivityCancelCooper.onCancel on a debounced click without passing the view, so rapid
 * repeat taps made before the base class re-enables clicks reach the handler only once.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CooperCancelClick extends DebouncingOnClickListener {
  final ActivityCancelCooper$$ViewBinder viewBinder;
  final ActivityCancelCooper cooper;

  CooperCancelClick(ActivityCancelCooper$$ViewBinder viewBinder, ActivityCancelCooper cooper) {
    this.viewBinder = viewBinder;
    this.cooper = cooper;
  }

  @Override
  public void doClick(View view) {
    cooper.onCancel();
  }
}
