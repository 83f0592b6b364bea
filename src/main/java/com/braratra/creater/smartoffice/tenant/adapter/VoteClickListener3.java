/*
 * Forwards a debounced tap in a vote item to the holder's toVote, passing the tapped view
 * unchanged so the holder can identify the source.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteClickListener3 extends DebouncingOnClickListener {
  final com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVote viewHolder;

  VoteClickListener3(com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder, AdapterCircles.ViewHolderVote viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * Called only after the base class's shared enable check passes, so taps on other items in the
   * same frame are ignored as well.
   */
  @Override public void doClick(View view) {
    viewHolder.toVote(view);
  }
}
