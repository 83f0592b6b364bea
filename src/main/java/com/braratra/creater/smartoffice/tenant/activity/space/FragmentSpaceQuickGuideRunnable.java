/*
 * Shows the quick guide on the space screen. It reveals the activity's wrapper view, highlights
 * the last child of commonFunctionLayout with a locale-specific hollow image, and places the tip
 * image to the right of, left of or above that child depending on the child's index. Tapping the
 * guide hands control to FragmentSpaceQuickGuideClickListener, which may go on to the QR code
 * guide.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideGenerator;
import com.braratra.creater.smartoffice.tenant.widget.guideview.GuideView;

class FragmentSpaceQuickGuideRunnable implements Runnable {
  final FragmentSpace space;

  FragmentSpaceQuickGuideRunnable(FragmentSpace space) {
    this.space = space;
  }

  @Override public void run() {
    final View view = space.activity.findViewById(R.id.view_space_wrapper);
    view.setVisibility(View.VISIBLE);

    // This holds the last child's index, not the child count: 5 children give 4. An empty layout
    // gives -1, and getChildAt returns null for that index.
    int childCount = space.commonFunctionLayout.getChildCount() - 1;
    TextView targetView = (TextView) space.commonFunctionLayout.getChildAt(childCount);
    final GuideGenerator generator = GuideGenerator.init(space.activity);
    generator.setHollowImageRes("zh-cn".equals(
        LLDeviceInfo.getLocale()) ? R.drawable.btn_quick : R.drawable.btn_quick_en);
    // tip position depends on the column of the last item
    if (childCount == 0 || childCount == 4) {
      // Index 0 or 4, meaning 1 or 5 children, uses the quick_left image at Position.RIGHT.
      generator.setTipViewRes("zh-cn".equals(
          LLDeviceInfo.getLocale()) ? R.drawable.quick_left : R.drawable.quick_left_en,
          GuideView.Position.RIGHT, 15, 0, 0, 15);
    } else if (childCount == 3 || childCount == 7) {
      // Index 3 or 7, meaning 4 or 8 children, uses the quick_right image at Position.LEFT.
      generator.setTipViewRes("zh-cn".equals(
          LLDeviceInfo.getLocale()) ? R.drawable.quick_right : R.drawable.quick_right_en,
          GuideView.Position.LEFT, 0, 15, 0, 15);
    } else {
      // Any other index, such as 5 for six children, puts the quick_up image at Position.TOP with
      // a larger second offset.
      generator.setTipViewRes("zh-cn".equals(LLDeviceInfo.getLocale())
              ? R.drawable.quick_up : R.drawable.quick_up_en, GuideView.Position.TOP,
          0, 80, 0, 15);
    }
    generator.setTargetView(targetView);
    // The listener gets the wrapper view so the last step of the guide chain can hide it.
    generator.setGuideClickListener(new FragmentSpaceQuickGuideClickListener(this, view));
    generator.show();
  }
}
