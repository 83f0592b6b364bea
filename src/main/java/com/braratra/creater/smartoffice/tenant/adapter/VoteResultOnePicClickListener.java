/*
 * Forwards a tap on the picture of a single-picture vote result item to that holder's
 * toViewLargeImage, passing the tapped view.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteResultOnePicClickListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteResultWithOnePic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteResultWithOnePic holder;

  VoteResultOnePicClickListener(AdapterCircles$ViewHolderVoteResultWithOnePic$$ViewBinder binder, AdapterCircles.ViewHolderVoteResultWithOnePic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Called through the debouncing base class, so quick repeat taps reach the holder only once.
    holder.toViewLargeImage(view);
  }
}
