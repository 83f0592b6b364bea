/*
 * Passes a tap in a multi-picture vote result item on to the holder's toViewLargeImage, including
 * the tapped view that marks the picture.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteResultMultiPicShowListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteResultWithMultiPic holder;

  VoteResultMultiPicShowListener(AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteResultWithMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Reached only through the inherited debouncing onClick, which ignores taps while its shared
    // flag is cleared.
    holder.toViewLargeImage(view);
  }
}
