/*
 * Forwards a tap on the picture of a single-picture vote item to that holder's toViewLargeImage,
 * passing the tapped view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteOnePicClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteItemWithOnePic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteItemWithOnePic holder;

  VoteOnePicClickListener(AdapterCircles$ViewHolderVoteItemWithOnePic$$ViewBinder binder, AdapterCircles.ViewHolderVoteItemWithOnePic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The inherited debouncing onClick guards this call, so a quick double tap starts the viewer
    // once.
    holder.toViewLargeImage(view);
  }
}
