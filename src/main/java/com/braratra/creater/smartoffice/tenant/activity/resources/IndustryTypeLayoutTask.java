/*
 * Works like AreaTypeLayoutTask but for the industry options: stores their capped popup height in
 * industryPopupState, then hides mFlIndustryType and mSvType.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class IndustryTypeLayoutTask implements Runnable {
  private final FragmentResources resources;

  IndustryTypeLayoutTask(FragmentResources resources) {
    this.resources = resources;
  }

  @Override
  public void run() {
    // Does nothing when mFlIndustryType is not bound.
    if (resources.mFlIndustryType != null){
        int lineNum = resources.mFlIndustryType.getLineNum();
        int borderHeight = resources.getResources().getDimensionPixelOffset(R.dimen.padding_400);
        int heightEach = resources.getResources().getDimensionPixelOffset(R.dimen.height_48);
        // For example 5 rows of 144 px give 720; if padding_400 is 600 px, the stored height is
        // 600.
        resources.industryPopupState = heightEach * lineNum;
        resources.industryPopupState = (resources.industryPopupState<=borderHeight)? resources.industryPopupState:borderHeight;
        resources.mFlIndustryType.setVisibility(View.GONE);
        resources.mSvType.setVisibility(View.GONE);
    }
  }
}
