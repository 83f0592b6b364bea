/*
 * Calls ActivityInvoiceInfo.onInvoiceInfo with the clicked view once the debouncing base class
 * accepts the click; the other InvoiceInfo listeners reach the same method.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceInfoSixthClickListener
    extends DebouncingOnClickListener {
  final ActivityInvoiceInfo$$ViewBinder viewBinder;

  final ActivityInvoiceInfo target;

  InvoiceInfoSixthClickListener(ActivityInvoiceInfo$$ViewBinder viewBinder,
      ActivityInvoiceInfo target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onInvoiceInfo(view);
  }
}
