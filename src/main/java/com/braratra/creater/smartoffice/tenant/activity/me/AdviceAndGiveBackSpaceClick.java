/*
 * Sends a debounced click to ActivityAdviceAndGiveBack.onSpace, which takes no arguments, so the
 * clicked view is not passed on; repeat taps inside the debounce window are dropped.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdviceAndGiveBackSpaceClick extends DebouncingOnClickListener {
  final ActivityAdviceAndGiveBack$$ViewBinder viewBinder;
  final ActivityAdviceAndGiveBack back;

  AdviceAndGiveBackSpaceClick(ActivityAdviceAndGiveBack$$ViewBinder viewBinder,
      ActivityAdviceAndGiveBack back) {
    this.viewBinder = viewBinder;
    this.back = back;
  }

  @Override
  public void doClick(View view) {
    back.onSpace();
  }
}
