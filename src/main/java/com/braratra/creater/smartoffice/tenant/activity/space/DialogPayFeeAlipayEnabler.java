/*
 * Makes DialogPayFee's mTvAlipay clickable again when run, and does nothing if that field is null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

class DialogPayFeeAlipayEnabler implements Runnable {
  final DialogPayFee fee;

  DialogPayFeeAlipayEnabler(DialogPayFee fee) {
    this.fee = fee;
  }

  @Override public void run() {
    if (fee.mTvAlipay != null) {
      fee.mTvAlipay.setClickable(true);
    }
  }
}
