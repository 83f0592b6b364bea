/*
 * Sends a debounced tap on a multi-picture item's image to the view holder's toViewLargeImage,
 * passing the tapped view through unchanged.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiPicLargeImageClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderMultiPic viewHolder;

  MultiPicLargeImageClickListener(AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder, AdapterCircles.ViewHolderMultiPic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * The base class ignores further clicks until its posted re-enable runs, so a burst of taps
   * reaches toViewLargeImage only once.
   */
  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
