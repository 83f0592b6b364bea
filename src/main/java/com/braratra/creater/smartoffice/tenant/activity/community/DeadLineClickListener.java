/*
 * Sends debounced clicks from the deadline view to ActivityReleaseVote.onClicked. Several other
 * listeners share that handler, which receives the View to tell them apart.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeadLineClickListener extends DebouncingOnClickListener {
  final ActivityReleaseVote$$ViewBinder binder;
  final ActivityReleaseVote vote;

  DeadLineClickListener(ActivityReleaseVote$$ViewBinder binder, ActivityReleaseVote vote) {
    this.binder = binder;
    this.vote = vote;
  }

  @Override
  public void doClick(View view) {
    vote.onClicked(view);
  }
}
