/*
 * Forwards a tap in a vote result item with several pictures to the holder's toViewLargeImage,
 * passing the tapped view along.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteResultMultiPicTapListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteResultWithMultiPic holder;

  VoteResultMultiPicTapListener(AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteResultWithMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class lets one tap through and then blocks others until its posted reset
    // runs, so the viewer opens once.
    holder.toViewLargeImage(view);
  }
}
