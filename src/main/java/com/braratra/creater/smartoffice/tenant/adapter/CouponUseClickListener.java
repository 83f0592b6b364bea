/*
 * Forwards a tap on a coupon cell to the holder's onUse, passing the tapped view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponUseClickListener extends DebouncingOnClickListener {
  final AdapterCoupons$ViewHolder$$ViewBinder binder;
  final AdapterCoupons.ViewHolder holder;

  CouponUseClickListener(AdapterCoupons$ViewHolder$$ViewBinder binder, AdapterCoupons.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The inherited onClick calls this only while its shared enabled flag is set, so a quick
    // double tap reaches onUse once.
    holder.onUse(view);
  }
}
