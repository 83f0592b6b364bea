/*
 * Forwards a debounced click to ActivityOrderDetail.onClicked with the clicked view;
 * OrderDetailSecondClickListener sends its clicks to the same method.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailFirstClickListener
    extends DebouncingOnClickListener {
  final ActivityOrderDetail$$ViewBinder viewBinder;

  final ActivityOrderDetail target;

  OrderDetailFirstClickListener(ActivityOrderDetail$$ViewBinder viewBinder,
      ActivityOrderDetail target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClicked(view);
  }
}
