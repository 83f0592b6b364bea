package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.view.View;

class ImageSelectorCancelListener
  implements View.OnClickListener
{
  final MultiImageSelectorActivity activity;

  ImageSelectorCancelListener(MultiImageSelectorActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The result is set before finishing so the caller sees a cancel.
    this.activity.setResult(Activity.RESULT_CANCELED);
    this.activity.finishWithResult();
  }
}
