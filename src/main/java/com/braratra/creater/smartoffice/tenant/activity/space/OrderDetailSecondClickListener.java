/*
 * Passes a click on its bound view to ActivityOrderDetail.onClicked, shared with
 * OrderDetailFirstClickListener, after the debouncing base filters quick repeats.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailSecondClickListener
    extends DebouncingOnClickListener {
  final ActivityOrderDetail$$ViewBinder viewBinder;

  final ActivityOrderDetail target;

  OrderDetailSecondClickListener(ActivityOrderDetail$$ViewBinder viewBinder,
      ActivityOrderDetail target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClicked(view);
  }
}
