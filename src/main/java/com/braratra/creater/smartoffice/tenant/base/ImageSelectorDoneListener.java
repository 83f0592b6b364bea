/*
 * Done-button handler for the multi-image selector activity. It puts the activity's selected paths
 * into a result intent, sets that intent with RESULT_OK and finishes through finishWithResult.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ImageSelectorDoneListener
  implements View.OnClickListener
{
  final MultiImageSelectorActivity activity;

  ImageSelectorDoneListener(MultiImageSelectorActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // Does nothing when nothing is selected. Otherwise it returns the paths under "select_result"
    // with RESULT_OK.
    if ((this.activity.selectedPaths != null) && (this.activity.selectedPaths.size() > 0))
    {
      Intent intent = new Intent();
      intent.putStringArrayListExtra("select_result", this.activity.selectedPaths);
      // setResult comes before the finish, because Android delivers whatever result is set when
      // the activity finishes.
      this.activity.setResult(Activity.RESULT_OK, intent);
      this.activity.finishWithResult();
    }
  }
}
