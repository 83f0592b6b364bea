/*
 * Passes a debounced click on a fourth bound view to the same DialogPayFee.onClicked handler as
 * the others.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogPayFeeClickFourth extends DebouncingOnClickListener {
  final DialogPayFee$$ViewBinder binder;
  final DialogPayFee fee;

  DialogPayFeeClickFourth(DialogPayFee$$ViewBinder binder, DialogPayFee fee) {
    this.binder = binder;
    this.fee = fee;
  }

  /**
   * The handler tells the bindings apart by this view argument.
   */
  @Override public void doClick(View view) {
    fee.onClicked(view);
  }
}
