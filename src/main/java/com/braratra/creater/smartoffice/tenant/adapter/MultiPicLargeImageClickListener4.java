/*
 * Hands a debounced tap on a multi-picture image to toViewLargeImage on the stored holder, with
 * the tapped view as its only argument.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiPicLargeImageClickListener4 extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderMultiPic viewHolder;

  MultiPicLargeImageClickListener4(AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder, AdapterCircles.ViewHolderMultiPic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * The base class's enable flag is shared by every debouncing listener, so a tap on any other
   * item in the same frame is dropped too.
   */
  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
