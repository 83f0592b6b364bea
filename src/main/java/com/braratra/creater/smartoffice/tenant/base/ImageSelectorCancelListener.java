package com.braratra.creater.smartoffice.tenant.base;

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
    // 0 is RESULT_CANCELED. It is set before finishing so the caller sees a cancel.
    this.activity.setResult(0);
    this.activity.finishWithResult();
  }
}
