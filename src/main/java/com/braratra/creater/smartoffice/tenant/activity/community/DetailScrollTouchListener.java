/*
 * Calls ActivityCircleDetail.onScrollTouch on every touch of the scroll view, without the View or
 * MotionEvent. The boolean result decides whether the touch is consumed.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.MotionEvent;
import android.view.View;

class DetailScrollTouchListener implements View.OnTouchListener {
  final ActivityCircleDetail$$ViewBinder binder;
  final ActivityCircleDetail detail;

  DetailScrollTouchListener(ActivityCircleDetail$$ViewBinder binder, ActivityCircleDetail detail) {
    this.binder = binder;
    this.detail = detail;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return detail.onScrollTouch();
  }
}
