/*
 * Hands each touch on this choice view to ActivityReleaseVote.onTouched, discarding the
 * MotionEvent. The returned value tells Android whether the event is consumed.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.MotionEvent;
import android.view.View;

class ChooseSixTouchListener implements View.OnTouchListener {
  final ActivityReleaseVote$$ViewBinder binder;
  final ActivityReleaseVote vote;

  ChooseSixTouchListener(ActivityReleaseVote$$ViewBinder binder, ActivityReleaseVote vote) {
    this.binder = binder;
    this.vote = vote;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return vote.onTouched(view);
  }
}
