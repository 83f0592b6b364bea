/*
 * Passes a debounced click to ActivityApptVisit.onClicked with the clicked view, which that
 * handler uses to pick the action.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptVisitClickFirst extends DebouncingOnClickListener {
  final ActivityApptVisit$$ViewBinder binder;
  final ActivityApptVisit visit;

  ActivityApptVisitClickFirst(ActivityApptVisit$$ViewBinder binder, ActivityApptVisit visit) {
    this.binder = binder;
    this.visit = visit;
  }

  /**
   * Only clicks that pass ButterKnife's debouncing reach this forward.
   */
  @Override public void doClick(View view) {
    visit.onClicked(view);
  }
}
