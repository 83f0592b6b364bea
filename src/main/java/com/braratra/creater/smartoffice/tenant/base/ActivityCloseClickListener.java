package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class ActivityCloseClickListener implements View.OnClickListener {
  final LLActivityBase activity;

  ActivityCloseClickListener(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Each click calls showLoading and then onLoadEnd. No debounce is applied, so repeated taps
    // repeat both.
    activity.showLoading();
    activity.onLoadEnd();
  }
}
