/*
 * Passes a debounced click to the same ActivityApptVisit.onClicked handler, which tells this
 * binding apart from the others by the view.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptVisitClickFourth extends DebouncingOnClickListener {
  final ActivityApptVisit$$ViewBinder binder;
  final ActivityApptVisit visit;

  ActivityApptVisitClickFourth(ActivityApptVisit$$ViewBinder binder, ActivityApptVisit visit) {
    this.binder = binder;
    this.visit = visit;
  }

  /**
   * The view goes through unchanged for the handler to inspect.
   */
  @Override public void doClick(View view) {
    visit.onClicked(view);
  }
}
