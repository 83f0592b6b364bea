/*
 * Forwards a click on one of the invoice screen's views to ActivityInvoiceInfo.onInvoiceInfo with
 * that view; the debouncing base class first drops rapid repeat clicks.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceInfoClickListener1 extends DebouncingOnClickListener {
  final ActivityInvoiceInfo$$ViewBinder viewBinder;
  final ActivityInvoiceInfo info;

  InvoiceInfoClickListener1(ActivityInvoiceInfo$$ViewBinder binder, ActivityInvoiceInfo info) {
    this.viewBinder = binder;
    this.info = info;
  }

  @Override
  public void doClick(View view) {
    this.info.onInvoiceInfo(view);
  }
}
