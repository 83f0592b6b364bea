/*
 * Passes the clicked view to ActivityMyCoupons.onCoupons after ButterKnife's debounce.
 * MyCouponsSecondClickListener makes the identical call, each passing its own clicked view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponsFirstClickListener
  extends DebouncingOnClickListener
{
  final ActivityMyCoupons$$ViewBinder binder;
  final ActivityMyCoupons coupons;
  
  MyCouponsFirstClickListener(ActivityMyCoupons$$ViewBinder binder, ActivityMyCoupons coupons)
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
