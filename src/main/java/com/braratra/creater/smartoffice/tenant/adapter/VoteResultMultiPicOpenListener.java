/*
 * Routes a tap in a multi-picture vote result item to the holder's toViewLargeImage, passing the
 * tapped view so the right picture is chosen.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteResultMultiPicOpenListener extends DebouncingOnClickListener {
  final AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder;
  final AdapterCircles.ViewHolderVoteResultWithMultiPic holder;

  VoteResultMultiPicOpenListener(AdapterCircles$ViewHolderVoteResultWithMultiPic$$ViewBinder binder, AdapterCircles.ViewHolderVoteResultWithMultiPic holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // The inherited onClick calls this only while its shared enabled flag is set, so repeat taps
    // collapse into one.
    holder.toViewLargeImage(view);
  }
}
