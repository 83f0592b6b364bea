/*
 * Measures the area-type options' popup height on FragmentResources, then hides the area options
 * and mSvType.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class AreaTypeLayoutTask implements Runnable {
  private final FragmentResources resources;

  AreaTypeLayoutTask(FragmentResources resources) {
    this.resources = resources;
  }

  @Override
  public void run() {
    // Skips all of this when mFlAreaType is not bound.
    if (resources.mFlAreaType != null){
        int lineNum = resources.mFlAreaType.getLineNum();
        int borderHeight = resources.getResources().getDimensionPixelOffset(R.dimen.padding_400);
        int heightEach = resources.getResources().getDimensionPixelOffset(R.dimen.height_48);
        // The height is the row count times the height_48 size, capped at padding_400; for example
        // 3 rows of 144 px give 432, which is kept only if padding_400 is at least 432 px.
        resources.areaPopupState = heightEach * lineNum;
        resources.areaPopupState = (resources.areaPopupState<=borderHeight)? resources.areaPopupState:borderHeight;
        resources.mFlAreaType.setVisibility(View.GONE);
        resources.mSvType.setVisibility(View.GONE);
    }
  }
}
