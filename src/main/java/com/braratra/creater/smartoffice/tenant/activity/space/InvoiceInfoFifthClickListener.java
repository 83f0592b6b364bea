/*
 * Sends a debounced click to ActivityInvoiceInfo.onInvoiceInfo with the clicked view; each of the
 * six InvoiceInfo listeners calls that same method.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceInfoFifthClickListener
    extends DebouncingOnClickListener {
  final ActivityInvoiceInfo$$ViewBinder viewBinder;

  final ActivityInvoiceInfo target;

  InvoiceInfoFifthClickListener(ActivityInvoiceInfo$$ViewBinder viewBinder,
      ActivityInvoiceInfo target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onInvoiceInfo(view);
  }
}
