/*
 * Forwards a debounced tap on an image in a vote item's picture grid to that holder's
 * toViewLargeImage, passing the tapped view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteItemMultiPicLargeImageClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVoteItemMultiPic viewHolder;

  VoteItemMultiPicLargeImageClickListener(AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder viewBinder, AdapterCircles.ViewHolderVoteItemMultiPic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * The base class's enable flag, shared by all debouncing listeners, stops a second tap in the
   * same frame from getting here.
   */
  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
