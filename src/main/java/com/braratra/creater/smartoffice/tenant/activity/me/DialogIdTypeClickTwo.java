/*
 * Passes a debounced tap, with its view, to DialogIdType.onClick. DialogIdTypeClickOne calls this
 * handler too, so both bound views share it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogIdTypeClickTwo extends DebouncingOnClickListener {
  final DialogIdType$$ViewBinder binder;

  final DialogIdType type;

  DialogIdTypeClickTwo(DialogIdType$$ViewBinder binder, DialogIdType type) {
    this.binder = binder;
    this.type = type;
  }

  @Override
  public void doClick(View view) {
    type.onClick(view);
  }
}
