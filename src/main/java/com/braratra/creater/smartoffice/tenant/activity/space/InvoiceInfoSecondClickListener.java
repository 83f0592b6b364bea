/*
 * Routes a click on its bound view to ActivityInvoiceInfo.onInvoiceInfo with that view, and the
 * debouncing base class ignores clicks that come in quick succession.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceInfoSecondClickListener
    extends DebouncingOnClickListener {
  final ActivityInvoiceInfo$$ViewBinder viewBinder;

  final ActivityInvoiceInfo target;

  InvoiceInfoSecondClickListener(ActivityInvoiceInfo$$ViewBinder viewBinder,
      ActivityInvoiceInfo target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onInvoiceInfo(view);
  }
}
