/*
 * Debounced click handler built with a ViewHolderMultiPic and its binder; each accepted click
 * calls the holder's toViewLargeImage with the clicked view. ButterKnife's
 * DebouncingOnClickListener drops rapid repeated clicks.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiPicLargeImageListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderMultiPic holder;

  MultiPicLargeImageListener(AdapterCircles$ViewHolderMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.toViewLargeImage(view);
  }
}
