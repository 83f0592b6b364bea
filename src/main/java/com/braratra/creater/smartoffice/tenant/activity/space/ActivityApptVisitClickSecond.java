/*
 * Sends a debounced click to ActivityApptVisit.onClicked together with its view, as the other
 * visit click listeners do.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptVisitClickSecond extends DebouncingOnClickListener {
  final ActivityApptVisit$$ViewBinder binder;
  final ActivityApptVisit visit;

  ActivityApptVisitClickSecond(ActivityApptVisit$$ViewBinder binder, ActivityApptVisit visit) {
    this.binder = binder;
    this.visit = visit;
  }

  /**
   * Repeat taps that the debouncing base class drops never get here.
   */
  @Override public void doClick(View view) {
    visit.onClicked(view);
  }
}
