/*
 * Makes DialogPayFee's mTvWechat clickable again when run, and does nothing if that field is null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

class DialogPayFeeWechatEnabler implements Runnable {
  final DialogPayFee fee;

  DialogPayFeeWechatEnabler(DialogPayFee fee) {
    this.fee = fee;
  }

  @Override public void run() {
    if (fee.mTvWechat != null) {
      fee.mTvWechat.setClickable(true);
    }
  }
}
