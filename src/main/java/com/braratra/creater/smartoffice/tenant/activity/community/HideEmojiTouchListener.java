/*
 * Calls ActivityPrivateMsg.onHideEmjoi on each touch, ignoring the View and MotionEvent. The
 * returned boolean decides whether Android treats the touch as consumed.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.MotionEvent;
import android.view.View;

class HideEmojiTouchListener implements View.OnTouchListener {
  final ActivityPrivateMsg$$ViewBinder binder;
  final ActivityPrivateMsg msg;

  HideEmojiTouchListener(ActivityPrivateMsg$$ViewBinder binder, ActivityPrivateMsg msg) {
    this.binder = binder;
    this.msg = msg;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return msg.onHideEmjoi();
  }
}
