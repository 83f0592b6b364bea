/*
 * Sends a tap in a multi-picture vote result item to the holder's toViewLargeImage together with
 * the view that received it.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteResultMultiPicPressListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteResultWithMultiPic holder;

  VoteResultMultiPicPressListener(AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteResultWithMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Guarded by the debouncing base class, so a second tap before its posted re-enable never
    // reaches the holder.
    holder.toViewLargeImage(view);
  }
}
