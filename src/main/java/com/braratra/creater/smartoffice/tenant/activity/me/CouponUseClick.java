/*
 * Forwards a debounced click, with the clicked view, to ActivityCoupon sDetail.onUse; a fast
 * second tap made before clicks are re-enabled does not reach it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponUseClick extends DebouncingOnClickListener {
  final ActivityCouponsDetail$$ViewBinder viewBinder;
  final ActivityCouponsDetail detail;

  CouponUseClick(ActivityCouponsDetail$$ViewBinder viewBinder, ActivityCouponsDetail detail) {
    this.viewBinder = viewBinder;
    this.detail = detail;
  }

  @Override
  public void doClick(View view) {
    detail.onUse(view);
  }
}
