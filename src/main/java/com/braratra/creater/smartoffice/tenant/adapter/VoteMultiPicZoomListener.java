/*
 * Sends a tap in a multi-picture vote item to the holder's toViewLargeImage, passing the view that
 * was tapped.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteMultiPicZoomListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteItemMultiPic holder;

  VoteMultiPicZoomListener(AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteItemMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Called only once per burst of taps, because the inherited onClick clears a shared enabled
    // flag before calling here.
    holder.toViewLargeImage(view);
  }
}
