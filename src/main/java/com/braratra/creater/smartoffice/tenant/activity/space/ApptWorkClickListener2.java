/*
 * Hands a click on a view to ActivityApptWork.onClicked along with that view, after the debouncing
 * base class has filtered out rapid repeat taps.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApptWorkClickListener2 extends DebouncingOnClickListener {
  final ActivityApptWork$$ViewBinder viewBinder;
  final ActivityApptWork work;

  ApptWorkClickListener2(ActivityApptWork$$ViewBinder binder, ActivityApptWork work) {
    this.viewBinder = binder;
    this.work = work;
  }

  @Override
  public void doClick(View view) {
    this.work.onClicked(view);
  }
}
