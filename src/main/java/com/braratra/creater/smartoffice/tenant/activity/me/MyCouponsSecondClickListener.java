/*
 * Debounced click handler with the same effect as MyCouponsFirstClickListener: it hands the
 * clicked view to ActivityMyCoupons.onCoupons, so two separate bindings share one handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponsSecondClickListener
  extends DebouncingOnClickListener
{
  final ActivityMyCoupons$$ViewBinder binder;
  final ActivityMyCoupons coupons;
  
  MyCouponsSecondClickListener(ActivityMyCoupons$$ViewBinder binder, ActivityMyCoupons coupons)
  {
    this.binder = binder;
    this.coupons = coupons;
  }
  
  @Override
  public void doClick(View view)
  {
    coupons.onCoupons(view);
  }
}
