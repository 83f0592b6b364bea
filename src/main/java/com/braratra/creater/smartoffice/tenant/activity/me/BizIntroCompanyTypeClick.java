/*
 * Forwards a debounced click, with the clicked view, to ActivityBizIntro.toCompanyBizType; clicks
 * arriving before the base class re-enables itself never reach it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BizIntroCompanyTypeClick extends DebouncingOnClickListener {
  final ActivityBizIntro$$ViewBinder viewBinder;
  final ActivityBizIntro intro;

  BizIntroCompanyTypeClick(ActivityBizIntro$$ViewBinder viewBinder, ActivityBizIntro intro) {
    this.viewBinder = viewBinder;
    this.intro = intro;
  }

  @Override
  public void doClick(View view) {
    intro.toCompanyBizType(view);
  }
}
