/*
 * Sends a debounced click in a vote item to toVote on the bound holder, with the clicked view as
 * the argument toVote relies on.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteClickListener2 extends DebouncingOnClickListener {
  final com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVote viewHolder;

  VoteClickListener2(com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder, AdapterCircles.ViewHolderVote viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * The base class filters double taps, so toVote runs at most once before the re-enable event
   * posted to the view has run.
   */
  @Override public void doClick(View view) {
    viewHolder.toVote(view);
  }
}
