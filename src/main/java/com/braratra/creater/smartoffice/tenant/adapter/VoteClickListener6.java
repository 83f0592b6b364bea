/*
 * Passes a debounced click in a vote item on to toVote with the clicked view, letting the holder
 * work out which control fired.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteClickListener6 extends DebouncingOnClickListener {
  final com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVote viewHolder;

  VoteClickListener6(com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder, AdapterCircles.ViewHolderVote viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * The base class has already rejected rapid repeats, so this call happens at most once per burst
   * of taps.
   */
  @Override public void doClick(View view) {
    viewHolder.toVote(view);
  }
}
