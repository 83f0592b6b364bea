/*
 * Hands a debounced click from a vote item to toVote on the stored holder, along with the view
 * that was clicked.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoteClickListener4 extends DebouncingOnClickListener {
  final com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder;

  final AdapterCircles.ViewHolderVote viewHolder;

  /**
   * The holder must not be null by the first click, because doClick calls toVote on it without a
   * check.
   */
  VoteClickListener4(com.braratra.creater.smartoffice.tenant.adapter.AdapterCircles$ViewHolderVote$$ViewBinder viewBinder, AdapterCircles.ViewHolderVote viewHolder) {
    this.viewBinder = viewBinder;
    this.viewHolder = viewHolder;
  }

  @Override public void doClick(View view) {
    viewHolder.toVote(view);
  }
}
