/*
 * Sends a debounced click to ActivityApptVisit.onClicked; which view fired is the only difference
 * from the sibling listeners.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptVisitClickThird extends DebouncingOnClickListener {
  final ActivityApptVisit$$ViewBinder binder;
  final ActivityApptVisit visit;

  ActivityApptVisitClickThird(ActivityApptVisit$$ViewBinder binder, ActivityApptVisit visit) {
    this.binder = binder;
    this.visit = visit;
  }

  /**
   * Called only after the base class accepts the click.
   */
  @Override public void doClick(View view) {
    visit.onClicked(view);
  }
}
