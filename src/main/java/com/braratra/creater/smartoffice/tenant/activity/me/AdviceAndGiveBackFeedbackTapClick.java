/*
 * Makes the same call as AdviceAndGiveBackFeedbackClick, onFeedback with the clicked view, so a
 * second bound view can share that handler under the same debounce.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdviceAndGiveBackFeedbackTapClick extends DebouncingOnClickListener {
  final ActivityAdviceAndGiveBack$$ViewBinder viewBinder;
  final ActivityAdviceAndGiveBack back;

  AdviceAndGiveBackFeedbackTapClick(ActivityAdviceAndGiveBack$$ViewBinder viewBinder,
      ActivityAdviceAndGiveBack back) {
    this.viewBinder = viewBinder;
    this.back = back;
  }

  @Override
  public void doClick(View view) {
    back.onFeedback(view);
  }
}
