/*
 * Removes one picked image: it takes the path from the clicked view's tag, drops it from
 * imagePaths, and removes the given FrameLayout from the container.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.FrameLayout;

import com.braratra.creater.smartoffice.tenant.R;

class NewRequestImageRemoveListener
  implements View.OnClickListener
{
  final ActivityNewServiceRequest request;
  final FrameLayout layout;
  
  NewRequestImageRemoveListener(ActivityNewServiceRequest request, FrameLayout layout)
  {
    this.request = request;
    this.layout = layout;
  }
  
  @Override
  public void onClick(View view)
  {
    String path = (String)view.getTag(R.id.tag_voice_path);
    request.imagePaths.remove(path);
    request.mLlImgsContainer.removeView(layout);
    // 8 is GONE and 0 is VISIBLE, so upload hides at three or more images. For example, removing
    // one of three leaves two and shows it again.
    request.mTvUploadImages.setVisibility(request.imagePaths.size() >= 3 ? 8 : 0);
  }
}
