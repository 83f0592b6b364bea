/*
 * Sends a debounced click on a second view to the same DialogCheckCycle.onClick handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogCheckCycleClickSecond extends DebouncingOnClickListener {
  final DialogCheckCycle$$ViewBinder binder;
  final DialogCheckCycle cycle;

  DialogCheckCycleClickSecond(DialogCheckCycle$$ViewBinder binder, DialogCheckCycle cycle) {
    this.binder = binder;
    this.cycle = cycle;
  }

  /**
   * The handler separates this click from the first by the view passed in.
   */
  @Override public void doClick(View view) {
    cycle.onClick(view);
  }
}
