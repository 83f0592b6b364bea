/*
 * Debounced click handler that forwards each accepted click to
 * AdapterUnAccepts.ViewHolder.toAccept with the clicked view, ignoring rapid repeats.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnAcceptsClickListener extends DebouncingOnClickListener {
  final AdapterUnAccepts$ViewHolder$$ViewBinder binder;
  final AdapterUnAccepts.ViewHolder holder;

  UnAcceptsClickListener(AdapterUnAccepts$ViewHolder$$ViewBinder binder, AdapterUnAccepts.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.toAccept(view);
  }
}
