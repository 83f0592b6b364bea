/*
 * Behaves the same as CardNumBackClick: each debounced click calls ActivityCardNum.onBack with the
 * clicked view, and clicks during the debounce window are ignored.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardNumBackTapClick extends DebouncingOnClickListener {
  final ActivityCardNum$$ViewBinder viewBinder;
  final ActivityCardNum num;

  CardNumBackTapClick(ActivityCardNum$$ViewBinder viewBinder, ActivityCardNum num) {
    this.viewBinder = viewBinder;
    this.num = num;
  }

  @Override
  public void doClick(View view) {
    num.onBack(view);
  }
}
