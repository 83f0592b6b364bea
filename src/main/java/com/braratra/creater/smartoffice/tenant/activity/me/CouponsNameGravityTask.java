/*
 * Left-aligns the coupon name TextView when its text spans two or more lines; getLineCount is 0
 * before layout, so running too early changes nothing.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.Gravity;

/**
 * 优惠券名称多于一行时左对齐
 */
class CouponsNameGravityTask implements Runnable{
    final ActivityCouponsDetail couponsDetail;

    CouponsNameGravityTask(final ActivityCouponsDetail couponsDetail){
        this.couponsDetail = couponsDetail;
    }


    @Override
    public void run() {
        if(couponsDetail.mTvName.getLineCount() > 1){
            couponsDetail.mTvName.setGravity(Gravity.LEFT);
        }
    }
}
