/*
 * Routes a debounced click to ActivityAdviceAndGiveBack.onFeedback with the clicked view, so a
 * second tap arriving before the base class re-enables clicks is ignored.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdviceAndGiveBackFeedbackClick extends DebouncingOnClickListener {
  final ActivityAdviceAndGiveBack$$ViewBinder viewBinder;
  final ActivityAdviceAndGiveBack back;

  AdviceAndGiveBackFeedbackClick(ActivityAdviceAndGiveBack$$ViewBinder viewBinder,
      ActivityAdviceAndGiveBack back) {
    this.viewBinder = viewBinder;
    this.back = back;
  }

  @Override
  public void doClick(View view) {
    back.onFeedback(view);
  }
}
