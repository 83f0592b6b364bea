/*
 * Forwards a tap in a vote result item with several pictures to the holder's toViewLargeImage,
 * passing the tapped view to identify the image.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteResultMultiPicClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteResultWithMultiPic holder;

  VoteResultMultiPicClickListener(AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteResultWithMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Runs through the debouncing base class, whose shared flag drops taps that arrive before the
    // main loop re-enables it.
    holder.toViewLargeImage(view);
  }
}
