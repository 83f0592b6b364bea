/*
 * Routes a debounced tap inside a vote item to that holder's toVote, passing the clicked view so
 * the holder can tell which control was pressed.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteClickListener extends DebouncingOnClickListener {
  final com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVote viewHolder;

  VoteClickListener(com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder, AdapterCircles.ViewHolderVote viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * Skipped whenever the base class's shared enable flag is off, which is the case for the rest of
   * the frame after any debounced click.
   */
  @Override public void doClick(View view) {
    viewHolder.toVote(view);
  }
}
