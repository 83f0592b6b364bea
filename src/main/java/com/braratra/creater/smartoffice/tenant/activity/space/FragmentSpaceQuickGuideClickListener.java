/*
 * Runs when the quick guide is tapped and moves on to the next step. It marks firstQuickaDDGuide
 * as false, then either shows the QR code guide over the same wrapper view or, if that guide was
 * already seen, hides the wrapper. The wrapper stays visible across both guides and is hidden only
 * at the end of the chain, here or in FragmentSpaceQrcodeGuideClickListener.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideGenerator;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideView;

class FragmentSpaceQuickGuideClickListener implements GuideGenerator.OnGuideClickListener {
  final FragmentSpaceQuickGuideRunnable parent;
  final View view;

  FragmentSpaceQuickGuideClickListener(FragmentSpaceQuickGuideRunnable parent, View view) {
    this.parent = parent;
    this.view = view;
  }

  @Override public void onGuideClick() {
    // Written before the branch, so this flag is false whichever path follows.
    PrefsHelper.putBoolean(parent.space.activity, "firstQuickaDDGuide", false);

    // The default of true means a missing preference counts as not seen yet, which leads to the QR
    // code guide being shown.
    boolean isFirstQrcodeGuide = PrefsHelper.getBoolean(parent.space.activity, "firstQrcodeGuide", true, true);

    if (isFirstQrcodeGuide) {
      final GuideGenerator generator = GuideGenerator.init(parent.space.activity);
      generator.setTargetView(parent.space.mLLQrcodeWrapper);
      generator.setHollowImageRes(R.drawable.sys_guide);
      generator.setTipViewRes("zh-cn".equals(LLDeviceInfo.getLocale())
              ? R.drawable.sys_guid_tip : R.drawable.sys_guid_tip_en,
          GuideView.Position.LEFT, 0, 15, 0, 0);

      // Passing this listener lets the next one reach both the fragment and the wrapper view it
      // must hide.
      generator.setGuideClickListener(new FragmentSpaceQrcodeGuideClickListener(this));

      generator.show();
    } else {
      // No further guide is shown, so the wrapper is hidden here and the chain ends.
      view.setVisibility(View.GONE);
    }
  }
}
