/*
 * Sends a debounced click to DialogCheckCycle.onClick with the clicked view, so the dialog can
 * branch on its source.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogCheckCycleClickFirst extends DebouncingOnClickListener {
  final DialogCheckCycle$$ViewBinder binder;
  final DialogCheckCycle cycle;

  DialogCheckCycleClickFirst(DialogCheckCycle$$ViewBinder binder, DialogCheckCycle cycle) {
    this.binder = binder;
    this.cycle = cycle;
  }

  /**
   * Only clicks that pass the debouncing base class reach this call.
   */
  @Override public void doClick(View view) {
    cycle.onClick(view);
  }
}
