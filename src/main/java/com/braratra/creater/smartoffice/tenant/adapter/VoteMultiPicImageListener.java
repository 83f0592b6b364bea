/*
 * Forwards a tap in a multi-picture vote item to the holder's toViewLargeImage, passing the tapped
 * view so the holder can tell which image was touched.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteMultiPicImageListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteItemMultiPic holder;

  VoteMultiPicImageListener(AdapterCircles$ViewHolderVoteItemMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteItemMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Reached through the inherited debouncing onClick, so rapid repeat taps open at most one
    // viewer.
    holder.toViewLargeImage(view);
  }
}
