/*
 * Debounced click handler that forwards each accepted click to AdapterWisdom.ViewHolder.onAdd with
 * the clicked view, dropping rapid repeats.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WisdomAddClickListener extends DebouncingOnClickListener {
  final AdapterWisdom$ViewHolder$$ViewBinder binder;
  final AdapterWisdom.ViewHolder holder;

  WisdomAddClickListener(AdapterWisdom$ViewHolder$$ViewBinder binder, AdapterWisdom.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onAdd(view);
  }
}
