/*
 * Debounced handler that forwards the tapped view to chooseCompanyType on the non-VIP product set
 * screen; each company-type handler makes this same call, so the method must identify the option
 * from the view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetNotVipCompanyTypeSixthClick extends DebouncingOnClickListener {
    final ActivityProductSetNotVip$$ViewBinder binder;
    final ActivityProductSetNotVip vip;

    ProductSetNotVipCompanyTypeSixthClick(ActivityProductSetNotVip$$ViewBinder binder, ActivityProductSetNotVip vip) {
        this.binder = binder;
        this.vip = vip;
    }

    @Override
    public void doClick(View view) {
        this.vip.chooseCompanyType(view);
    }
}
