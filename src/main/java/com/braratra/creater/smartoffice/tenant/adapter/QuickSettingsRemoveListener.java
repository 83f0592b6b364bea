/*
 * Debounced click handler that passes each accepted click to
 * AdapterQuickSettings.ViewHolder.onRemove with the clicked view. Rapid repeated clicks are
 * dropped by DebouncingOnClickListener.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuickSettingsRemoveListener extends DebouncingOnClickListener {
  final AdapterQuickSettings$ViewHolder$$ViewBinder binder;
  final AdapterQuickSettings.ViewHolder holder;

  QuickSettingsRemoveListener(AdapterQuickSettings$ViewHolder$$ViewBinder binder, AdapterQuickSettings.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onRemove(view);
  }
}
