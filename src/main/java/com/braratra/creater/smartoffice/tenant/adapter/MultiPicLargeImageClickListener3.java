/*
 * Passes a debounced click on a multi-picture item's image to the holder's toViewLargeImage, which
 * receives the clicked view so it can tell which image was tapped.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiPicLargeImageClickListener3 extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderMultiPic viewHolder;

  MultiPicLargeImageClickListener3(AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder, AdapterCircles.ViewHolderMultiPic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * Runs only when the base class's shared enable flag is set, so a second tap in the same frame
   * is dropped.
   */
  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
