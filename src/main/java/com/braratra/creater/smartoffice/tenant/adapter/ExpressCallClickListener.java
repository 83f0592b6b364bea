/*
 * Forwards a tap on an express-service cell to the holder's onCall, passing the tapped view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExpressCallClickListener extends DebouncingOnClickListener {
  final AdapterExpressServer$ViewHolder$$ViewBinder binder;
  final AdapterExpressServer.ViewHolder holder;

  ExpressCallClickListener(AdapterExpressServer$ViewHolder$$ViewBinder binder, AdapterExpressServer.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Reached through the inherited debouncing onClick, so taps that arrive before its re-enable
    // runs are dropped.
    holder.onCall(view);
  }
}
