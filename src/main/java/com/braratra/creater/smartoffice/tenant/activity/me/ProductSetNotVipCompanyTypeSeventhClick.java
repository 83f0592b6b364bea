/*
 * Debounced click handler calling chooseCompanyType with the tapped view on the non-VIP product
 * set screen; other company-type handlers share this call, leaving the view as the only thing that
 * identifies the option.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetNotVipCompanyTypeSeventhClick extends DebouncingOnClickListener {
    final ActivityProductSetNotVip$$ViewBinder binder;
    final ActivityProductSetNotVip vip;

    ProductSetNotVipCompanyTypeSeventhClick(ActivityProductSetNotVip$$ViewBinder binder, ActivityProductSetNotVip vip) {
        this.binder = binder;
        this.vip = vip;
    }

    @Override
    public void doClick(View view) {
        this.vip.chooseCompanyType(view);
    }
}
