/*
 * Forwards a debounced click, with its view, to ActivityBizIntro.toPhoto; BizIntroPhotoTapClick
 * makes the identical call, so both listeners share one handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BizIntroPhotoClick extends DebouncingOnClickListener {
  final ActivityBizIntro$$ViewBinder viewBinder;
  final ActivityBizIntro intro;

  BizIntroPhotoClick(ActivityBizIntro$$ViewBinder viewBinder, ActivityBizIntro intro) {
    this.viewBinder = viewBinder;
    this.intro = intro;
  }

  @Override
  public void doClick(View view) {
    intro.toPhoto(view);
  }
}
