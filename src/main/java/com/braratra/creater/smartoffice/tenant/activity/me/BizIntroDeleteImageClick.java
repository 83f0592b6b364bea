/*
 * Forwards a debounced click to ActivityBizIntro.toDelImg without the clicked view, so a rapid
 * second tap is dropped rather than calling the delete handler again.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BizIntroDeleteImageClick extends DebouncingOnClickListener {
  final ActivityBizIntro$$ViewBinder viewBinder;
  final ActivityBizIntro intro;

  BizIntroDeleteImageClick(ActivityBizIntro$$ViewBinder viewBinder, ActivityBizIntro intro) {
    this.viewBinder = viewBinder;
    this.intro = intro;
  }

  @Override
  public void doClick(View view) {
    intro.toDelImg();
  }
}
