/*
 * Behaves the same as BizIntroPhotoClick: a debounced click calls ActivityBizIntro.toPhoto with
 * the clicked view, so a second view reaches the same handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BizIntroPhotoTapClick extends DebouncingOnClickListener {
  final ActivityBizIntro$$ViewBinder viewBinder;
  final ActivityBizIntro intro;

  BizIntroPhotoTapClick(ActivityBizIntro$$ViewBinder viewBinder, ActivityBizIntro intro) {
    this.viewBinder = viewBinder;
    this.intro = intro;
  }

  @Override
  public void doClick(View view) {
    intro.toPhoto(view);
  }
}
