/*
 * Forwards a debounced click to ActivityMyApply.onBusiness with the clicked view;
 * MyApplySecondClickListener calls the same method for its own view.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyApplyFirstClickListener
    extends DebouncingOnClickListener {
  final ActivityMyApply$$ViewBinder viewBinder;

  final ActivityMyApply target;

  MyApplyFirstClickListener(ActivityMyApply$$ViewBinder viewBinder, ActivityMyApply target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onBusiness(view);
  }
}
