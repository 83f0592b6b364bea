/*
 * Passes a click to ActivityInvoiceInfo.onInvoiceInfo with the view that was tapped; repeated
 * quick clicks are dropped by the DebouncingOnClickListener base class.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceInfoFirstClickListener
    extends DebouncingOnClickListener {
  final ActivityInvoiceInfo$$ViewBinder viewBinder;

  final ActivityInvoiceInfo target;

  InvoiceInfoFirstClickListener(ActivityInvoiceInfo$$ViewBinder viewBinder,
      ActivityInvoiceInfo target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onInvoiceInfo(view);
  }
}
