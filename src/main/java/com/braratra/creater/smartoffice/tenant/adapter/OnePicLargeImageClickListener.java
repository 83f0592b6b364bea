/*
 * Forwards a debounced tap on the single-picture item's image to that holder's toViewLargeImage,
 * passing the tapped view along.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnePicLargeImageClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderOnePic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderOnePic viewHolder;

  OnePicLargeImageClickListener(AdapterCircles$ViewHolderOnePic$$ViewBinder viewBinder, AdapterCircles.ViewHolderOnePic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * The base class has already filtered out rapid repeats before this method is called, so no
   * extra guard is needed here.
   */
  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
