/*
 * Handles a tap on the QR code guide when it is shown alone: it writes firstQrcodeGuide as false
 * to preferences, so later reads of that flag give false, then hides the wrapper view passed in by
 * FragmentSpaceQrcodeGuideRunnable.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideGenerator;

class FragmentSpaceQrcodeOnlyGuideClickListener implements GuideGenerator.OnGuideClickListener {
  final FragmentSpaceQrcodeGuideRunnable parent;
  final View view;

  FragmentSpaceQrcodeOnlyGuideClickListener(FragmentSpaceQrcodeGuideRunnable parent, View view) {
    this.parent = parent;
    this.view = view;
  }

  @Override public void onGuideClick() {
    // Written before hiding the view, so the flag is recorded even though the guide closes.
    PrefsHelper.putBoolean(parent.space.activity, "firstQrcodeGuide", false);
    view.setVisibility(View.GONE);
  }
}
