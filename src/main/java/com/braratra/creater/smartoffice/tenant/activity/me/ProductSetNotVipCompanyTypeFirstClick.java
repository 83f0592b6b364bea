/*
 * Debounced handler forwarding the tapped view to chooseCompanyType on the non-VIP product set
 * screen; its sibling company-type handlers make the same call, so the method tells options apart
 * only by view.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetNotVipCompanyTypeFirstClick extends DebouncingOnClickListener {
    final ActivityProductSetNotVip$$ViewBinder binder;
    final ActivityProductSetNotVip vip;

    ProductSetNotVipCompanyTypeFirstClick(ActivityProductSetNotVip$$ViewBinder binder, ActivityProductSetNotVip vip) {
        this.binder = binder;
        this.vip = vip;
    }

    @Override
    public void doClick(View view) {
        this.vip.chooseCompanyType(view);
    }
}
