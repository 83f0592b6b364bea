/*
 * Debounced click handler on the recharge balance screen that calls toRecharge without the tapped
 * view; ButterKnife's base class drops quick repeat taps.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeClick extends DebouncingOnClickListener {
    final ActivityRechargeBalance$$ViewBinder binder;
    final ActivityRechargeBalance balance;

    RechargeClick(ActivityRechargeBalance$$ViewBinder binder, ActivityRechargeBalance balance) {
        this.binder = binder;
        this.balance = balance;
    }

    @Override
    public void doClick(View view) {
        this.balance.toRecharge();
    }
}
