/*
 * Sends a debounced click to DialogPayFee.onClicked together with the clicked view, sharing that
 * handler with the other pay listeners.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogPayFeeClickSecond extends DebouncingOnClickListener {
  final DialogPayFee$$ViewBinder binder;
  final DialogPayFee fee;

  DialogPayFeeClickSecond(DialogPayFee$$ViewBinder binder, DialogPayFee fee) {
    this.binder = binder;
    this.fee = fee;
  }

  /**
   * Repeat taps that the base class filters never get here.
   */
  @Override public void doClick(View view) {
    fee.onClicked(view);
  }
}
