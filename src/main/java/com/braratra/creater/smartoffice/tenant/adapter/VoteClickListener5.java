/*
 * Turns a debounced tap in a vote item into a call to the holder's toVote, passing the tapped view
 * so the holder can act on the right control.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteClickListener5 extends DebouncingOnClickListener {
  final com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVote viewHolder;

  VoteClickListener5(com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder, AdapterCircles.ViewHolderVote viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  /**
   * A repeat tap that arrives before the base class's posted re-enable never reaches this method.
   */
  @Override public void doClick(View view) {
    viewHolder.toVote(view);
  }
}
