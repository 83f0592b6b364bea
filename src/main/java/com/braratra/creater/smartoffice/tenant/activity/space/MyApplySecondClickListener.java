/*
 * Passes a click to ActivityMyApply.onBusiness with the tapped view, sharing that handler with
 * MyApplyFirstClickListener; quick repeat clicks are ignored by the debouncing base.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyApplySecondClickListener
    extends DebouncingOnClickListener {
  final ActivityMyApply$$ViewBinder viewBinder;

  final ActivityMyApply target;

  MyApplySecondClickListener(ActivityMyApply$$ViewBinder viewBinder, ActivityMyApply target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onBusiness(view);
  }
}
