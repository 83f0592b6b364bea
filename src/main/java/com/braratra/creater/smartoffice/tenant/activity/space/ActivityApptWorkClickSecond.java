/*
 * Passes a debounced click on a second bound view to the same ActivityApptWork.onClicked handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptWorkClickSecond extends DebouncingOnClickListener {
  final ActivityApptWork$$ViewBinder binder;
  final ActivityApptWork work;

  ActivityApptWorkClickSecond(ActivityApptWork$$ViewBinder binder, ActivityApptWork work) {
    this.binder = binder;
    this.work = work;
  }

  /**
   * The handler tells this click apart from the first by the view passed here.
   */
  @Override public void doClick(View view) {
    work.onClicked(view);
  }
}
