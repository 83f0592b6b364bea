/*
 * Passes a debounced click to DialogPayFee.onClicked with the clicked view, which the dialog uses
 * to pick the action.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogPayFeeClickFirst extends DebouncingOnClickListener {
  final DialogPayFee$$ViewBinder binder;
  final DialogPayFee fee;

  DialogPayFeeClickFirst(DialogPayFee$$ViewBinder binder, DialogPayFee fee) {
    this.binder = binder;
    this.fee = fee;
  }

  /**
   * Only clicks that pass ButterKnife's debouncing reach this.
   */
  @Override public void doClick(View view) {
    fee.onClicked(view);
  }
}
