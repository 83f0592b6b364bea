/*
 * Calls ActivityReleaseActivity.onHideEmoji on every touch of the bound view and drops the event
 * data. The result tells Android whether the touch was consumed.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.MotionEvent;
import android.view.View;

class HideEmojiTouchListener2 implements View.OnTouchListener {
  final ActivityReleaseActivity$$ViewBinder binder;
  final ActivityReleaseActivity activity;

  HideEmojiTouchListener2(ActivityReleaseActivity$$ViewBinder binder, ActivityReleaseActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return activity.onHideEmoji();
  }
}
