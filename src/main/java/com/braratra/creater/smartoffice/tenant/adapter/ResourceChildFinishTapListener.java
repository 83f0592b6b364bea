/*
 * Debounced click handler that calls AdapterResourceChild.ViewHolder.onFinish with the clicked
 * view. It keeps the binder and holder passed at construction.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResourceChildFinishTapListener extends DebouncingOnClickListener {
  final AdapterResourceChild$ViewHolder$$ViewBinder binder;
  final AdapterResourceChild.ViewHolder holder;

  ResourceChildFinishTapListener(AdapterResourceChild$ViewHolder$$ViewBinder binder, AdapterResourceChild.ViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onFinish(view);
  }
}
