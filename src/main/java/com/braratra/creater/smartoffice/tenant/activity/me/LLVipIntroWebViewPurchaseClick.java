/*
 * Forwards a debounced click to LLActivityVipIntroductionWebView.toPurchaseProductSet and passes
 * the clicked view along with it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LLVipIntroWebViewPurchaseClick extends DebouncingOnClickListener {
  final LLActivityVipIntroductionWebView$$ViewBinder viewBinder;
  final LLActivityVipIntroductionWebView view;

  LLVipIntroWebViewPurchaseClick(LLActivityVipIntroductionWebView$$ViewBinder viewBinder,
      LLActivityVipIntroductionWebView view) {
    this.viewBinder = viewBinder;
    this.view = view;
  }

  /**
   * The parameter is named clickedView because the field view already holds the activity; the
   * field receives the call and the parameter is its argument.
   */
  @Override
  public void doClick(View clickedView) {
    view.toPurchaseProductSet(clickedView);
  }
}
