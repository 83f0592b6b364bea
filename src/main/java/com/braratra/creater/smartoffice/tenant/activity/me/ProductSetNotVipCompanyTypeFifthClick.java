/*
 * Debounced click handler that passes the tapped view to chooseCompanyType on the non-VIP product
 * set screen; the other company-type handlers make the same call, so only the view distinguishes
 * the option.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetNotVipCompanyTypeFifthClick extends DebouncingOnClickListener {
    final ActivityProductSetNotVip$$ViewBinder binder;
    final ActivityProductSetNotVip vip;

    ProductSetNotVipCompanyTypeFifthClick(ActivityProductSetNotVip$$ViewBinder binder, ActivityProductSetNotVip vip) {
        this.binder = binder;
        this.vip = vip;
    }

    @Override
    public void doClick(View view) {
        this.vip.chooseCompanyType(view);
    }
}
