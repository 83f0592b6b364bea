/*
 * Opens ActivityLargeImage for the one image URL captured at construction, passing it as the
 * "imageUrl" extra, then sets the transition animation.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class ServiceRequestImageClick implements View.OnClickListener {
  final ActivityServiceRequestDetail detail;

  final String imageUrl;

  ServiceRequestImageClick(ActivityServiceRequestDetail detail, String imageUrl) {
    this.detail = detail;
    this.imageUrl = imageUrl;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(detail, ActivityLargeImage.class);
    intent.putExtra("imageUrl", imageUrl);
    detail.startActivity(intent);
    // Must come right after startActivity so that the scale-in enter animation and the still exit
    // animation apply to this transition.
    detail.overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
  }
}
