/*
 * Routes a debounced click on a picture in a multi-picture vote item to the holder's
 * toViewLargeImage, with the clicked view as its argument.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteItemMultiPicLargeImageClickListener2 extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVoteItemMultiPic viewHolder;

  VoteItemMultiPicLargeImageClickListener2(AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder viewBinder, AdapterCircles.ViewHolderVoteItemMultiPic viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * Repeated clicks before the base class's posted re-enable are dropped, so toViewLargeImage is
   * called once per burst.
   */
  @Override public void doClick(View view) {
    viewHolder.toViewLargeImage(view);
  }
}
