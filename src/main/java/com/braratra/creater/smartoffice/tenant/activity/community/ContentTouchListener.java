/*
 * Calls ActivityReleaseVote.onHideEmoji on each touch of the content view and ignores the
 * MotionEvent. The returned boolean decides whether Android treats the touch as consumed.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
  final ActivityReleaseVote$$ViewBinder binder;
  final ActivityReleaseVote vote;

  ContentTouchListener(ActivityReleaseVote$$ViewBinder binder, ActivityReleaseVote vote) {
    this.binder = binder;
    this.vote = vote;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return vote.onHideEmoji();
  }
}
