/*
 * Left-aligns the coupon address TextView once its text wraps; getLineCount returns 0 before
 * layout, so run this only after the view has been measured.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.Gravity;

/**
 * 优惠券使用地址多于一行时左对齐
 */
class CouponsAddrGravityTask implements Runnable{
    final ActivityCouponsDetail couponsDetail;

    CouponsAddrGravityTask(final ActivityCouponsDetail couponsDetail){
        this.couponsDetail = couponsDetail;
    }

    @Override
    public void run() {
        if(couponsDetail.mTvUseAddr.getLineCount() > 1){
            couponsDetail.mTvUseAddr.setGravity(Gravity.LEFT);
        }
    }
}
