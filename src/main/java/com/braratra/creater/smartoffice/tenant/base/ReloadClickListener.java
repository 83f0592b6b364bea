package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
  final LLActivityBase activity;

  ReloadClickListener(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Each click calls showLoading and then onReload. No debounce is applied, so repeated taps
    // repeat both.
    activity.showLoading();
    activity.onReload();
  }
}
