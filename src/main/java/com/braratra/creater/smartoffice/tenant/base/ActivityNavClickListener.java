package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class ActivityNavClickListener implements View.OnClickListener {
  final LLActivityBase activity;

  ActivityNavClickListener(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {

    // Left image and button close the activity. Right ones call onTitleRightClick. Any other id is
    // ignored.
    switch (view.getId()) {
      case R.id.img_left:
      case R.id.btn_left:
        activity.closeActivity();
        break;
      case R.id.img_right:
      case R.id.btn_right:
        activity.onTitleRightClick();
        break;
      default:
        break;
    }
  }
}
