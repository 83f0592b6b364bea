/*
 * Makes DialogPayFee's mTvCancel clickable again when run, and skips the call when the field is
 * null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

class DialogPayFeeCancelEnabler implements Runnable {
  final DialogPayFee fee;

  DialogPayFeeCancelEnabler(DialogPayFee fee) {
    this.fee = fee;
  }

  @Override public void run() {
    if (fee.mTvCancel != null) {
      fee.mTvCancel.setClickable(true);
    }
  }
}
