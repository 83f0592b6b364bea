/*
 * Sends a debounced tap on a multi-picture vote item's image to toViewLargeImage on the stored
 * holder, handing over the view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteItemMultiPicLargeImageClickListener3 extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVoteItemMultiPic viewHolder;

  /**
   * The holder must be non-null before any tap, because doClick calls it directly without a null
   * check.
   */
  VoteItemMultiPicLargeImageClickListener3(AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder viewBinder, AdapterCircles.ViewHolderVoteItemMultiPic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
