/*
 * Another route from a tap in a multi-picture vote item to the holder's toViewLargeImage, handing
 * over the tapped view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteMultiPicPreviewListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteItemMultiPic holder;

  VoteMultiPicPreviewListener(AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteItemMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class ignores taps until its posted re-enable runs, so only the first of
    // a quick pair gets here.
    holder.toViewLargeImage(view);
  }
}
