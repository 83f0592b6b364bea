/*
 * Shows the QR code guide on its own. It reveals the activity's view_space_wrapper, puts a hollow
 * highlight over mLLQrcodeWrapper with a locale-chosen tip image to its left, and gives the
 * wrapper to a listener that clears firstQrcodeGuide and hides it on tap.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideGenerator;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideView;

class FragmentSpaceQrcodeGuideRunnable implements Runnable {
  final FragmentSpace space;

  FragmentSpaceQrcodeGuideRunnable(FragmentSpace space) {
    this.space = space;
  }

  @Override public void run() {
    // The wrapper is looked up in the activity, not in the fragment's own views, and stays visible
    // until the guide is tapped.
    final View view = space.activity.findViewById(R.id.view_space_wrapper);
    view.setVisibility(View.VISIBLE);
    final GuideGenerator generator = GuideGenerator.init(space.activity);
    generator.setTargetView(space.mLLQrcodeWrapper);
    generator.setHollowImageRes(R.drawable.sys_guide);
    // The constant is written first so a null locale yields false instead of throwing; any locale
    // other than "zh-cn", or none, gets the _en tip image.
    generator.setTipViewRes("zh-cn".equals(LLDeviceInfo.getLocale())
            ? R.drawable.sys_guid_tip : R.drawable.sys_guid_tip_en,
        GuideView.Position.LEFT, 0, 15, 0, 0);

    // The listener holds the wrapper view so it can hide it once the guide is dismissed.
    generator.setGuideClickListener(new FragmentSpaceQrcodeOnlyGuideClickListener(this, view));

    generator.show();
  }
}
