/*
 * Forwards a debounced click to ActivityInvoiceInfo.onInvoiceInfo; the clicked view is passed
 * along, since the other InvoiceInfo listeners share this handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceInfoFourthClickListener
    extends DebouncingOnClickListener {
  final ActivityInvoiceInfo$$ViewBinder viewBinder;

  final ActivityInvoiceInfo target;

  InvoiceInfoFourthClickListener(ActivityInvoiceInfo$$ViewBinder viewBinder,
      ActivityInvoiceInfo target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onInvoiceInfo(view);
  }
}
