/*
 * Closes the QR code guide that follows the quick guide: it stores firstQrcodeGuide as false and
 * hides the wrapper view that the quick guide runnable made visible.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideGenerator;

class FragmentSpaceQrcodeGuideClickListener implements GuideGenerator.OnGuideClickListener {
  final FragmentSpaceQuickGuideClickListener parent;

  FragmentSpaceQrcodeGuideClickListener(FragmentSpaceQuickGuideClickListener parent) {
    this.parent = parent;
  }

  @Override public void onGuideClick() {
    // The fragment is reached through two links: this listener's parent, then that listener's
    // runnable.
    PrefsHelper.putBoolean(parent.parent.space.activity, "firstQrcodeGuide", false);
    parent.view.setVisibility(View.GONE);
  }
}
