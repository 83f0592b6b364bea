/*
 * Opens ActivityLargeImage for the file fixed at construction. It passes the file's absolute path
 * as the bitmapPath extra and uses the scale_enter and anim_still transitions.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

import java.io.File;

class NewRequestImageClickListener
  implements View.OnClickListener
{
  final ActivityNewServiceRequest request;
  final File file;
  
  NewRequestImageClickListener(ActivityNewServiceRequest request, File file)
  {
    this.request = request;
    this.file = file;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(request, ActivityLargeImage.class);
    intent.putExtra("bitmapPath", file.getAbsolutePath());
    request.startActivity(intent);
    // overridePendingTransition must come right after startActivity to apply to that transition.
    request.overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
  }
}
