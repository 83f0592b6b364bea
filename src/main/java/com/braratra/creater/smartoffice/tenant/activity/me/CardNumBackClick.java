/*
 * Forwards a debounced click, with the clicked view, to ActivityCardNum.onBack;
 * CardNumBackTapClick makes the same call for a second bound view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardNumBackClick extends DebouncingOnClickListener {
  final ActivityCardNum$$ViewBinder viewBinder;
  final ActivityCardNum num;

  CardNumBackClick(ActivityCardNum$$ViewBinder viewBinder, ActivityCardNum num) {
    this.viewBinder = viewBinder;
    this.num = num;
  }

  @Override
  public void doClick(View view) {
    num.onBack(view);
  }
}
