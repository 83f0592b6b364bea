package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler that closes the AdapterCircles popup window on any touch. It returns true, which
 * consumes the event so it goes no further.
 */
class CirclesTouchListener implements View.OnTouchListener {
  final AdapterCircles circles;

  CirclesTouchListener(AdapterCircles circles) {
    this.circles = circles;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    circles.popupWindow.dismiss();
    return true;
  }
}
