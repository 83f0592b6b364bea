/*
 * Passes a debounced tap, with its view, to DialogIdType.onClick. DialogIdTypeClickTwo calls the
 * same handler for its own bound view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogIdTypeClickOne extends DebouncingOnClickListener {
  final DialogIdType$$ViewBinder binder;

  final DialogIdType type;

  DialogIdTypeClickOne(DialogIdType$$ViewBinder binder, DialogIdType type) {
    this.binder = binder;
    this.type = type;
  }

  @Override
  public void doClick(View view) {
    type.onClick(view);
  }
}
