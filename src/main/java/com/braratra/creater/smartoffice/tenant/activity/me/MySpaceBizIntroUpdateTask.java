/*
 * Runnable that sets up the intro area of ActivityMySpace. It either hides the expand/collapse
 * toggle, or clamps the intro to three lines and shows the toggle with the show-all label.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.text.TextUtils;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class MySpaceBizIntroUpdateTask
  implements Runnable
{
  final ActivityMySpace space;
  final String intro;
  
  MySpaceBizIntroUpdateTask(ActivityMySpace space, String intro)
  {
    this.space = space;
    this.intro = intro;
  }
  
  @Override
  public void run()
  {
    if ((space.mTvBizIntro == null) || (space.mTvExpandOrCollapse == null)) {
      return;
    }
    // The toggle is hidden only if intro is empty and the text spans at most three lines. Any
    // non-empty intro, even a single line, takes the clamp path below.
    if (TextUtils.isEmpty(intro) && (space.mTvBizIntro.getLineCount() <= 3))
    {
      space.mTvExpandOrCollapse.setVisibility(View.GONE);
      return;
    }
    space.mIvBizIntro.setVisibility(View.GONE);
    space.mTvBizIntro.setMaxLines(3);
    space.mTvExpandOrCollapse.setText(R.string.txt_show_all);
    space.mTvExpandOrCollapse.setVisibility(View.VISIBLE);
  }
}
