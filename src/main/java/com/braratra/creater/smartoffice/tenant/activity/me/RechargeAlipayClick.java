/*
 * Debounced click handler on the recharge balance screen that calls alipay without the tapped
 * view; ButterKnife's base class drops a tap arriving before it re-enables clicks.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeAlipayClick extends DebouncingOnClickListener {
    final ActivityRechargeBalance$$ViewBinder binder;
    final ActivityRechargeBalance balance;

    RechargeAlipayClick(ActivityRechargeBalance$$ViewBinder binder, ActivityRechargeBalance balance) {
        this.binder = binder;
        this.balance = balance;
    }

    @Override
    public void doClick(View view) {
        this.balance.alipay();
    }
}
