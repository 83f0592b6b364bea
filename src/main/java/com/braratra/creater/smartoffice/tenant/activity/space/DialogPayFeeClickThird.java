/*
 * Sends a debounced click on a third view to DialogPayFee.onClicked, which branches on the view it
 * receives.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogPayFeeClickThird extends DebouncingOnClickListener {
  final DialogPayFee$$ViewBinder binder;
  final DialogPayFee fee;

  DialogPayFeeClickThird(DialogPayFee$$ViewBinder binder, DialogPayFee fee) {
    this.binder = binder;
    this.fee = fee;
  }

  /**
   * Called only for clicks that the debouncing base class accepts.
   */
  @Override public void doClick(View view) {
    fee.onClicked(view);
  }
}
