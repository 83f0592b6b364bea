/*
 * Routes a debounced tap on a multi-picture item's image to toViewLargeImage on the bound view
 * holder, handing over the view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MultiPicLargeImageClickListener2 extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderMultiPic viewHolder;

  /**
   * The holder must be non-null by the first tap, because doClick calls it without any check.
   */
  MultiPicLargeImageClickListener2(AdapterCircles$ViewHolderMultiPic$$ViewBinder viewBinder, AdapterCircles.ViewHolderMultiPic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
