/*
 * Debounced click handler on the non-VIP product set screen that calls toCommitVipInfo; the tapped
 * view is not passed on, and ButterKnife's base class drops quick repeat taps.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetNotVipCommitClick extends DebouncingOnClickListener {
    final ActivityProductSetNotVip$$ViewBinder binder;
    final ActivityProductSetNotVip vip;

    ProductSetNotVipCommitClick(ActivityProductSetNotVip$$ViewBinder binder, ActivityProductSetNotVip vip) {
        this.binder = binder;
        this.vip = vip;
    }

    @Override
    public void doClick(View view) {
        this.vip.toCommitVipInfo();
    }
}
