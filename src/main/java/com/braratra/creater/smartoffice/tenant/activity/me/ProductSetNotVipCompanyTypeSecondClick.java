/*
 * Debounced handler that passes its view to chooseCompanyType on the non-VIP product set screen;
 * the sibling company-type handlers make the identical call, so the view is what separates the
 * options.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetNotVipCompanyTypeSecondClick extends DebouncingOnClickListener {
    final ActivityProductSetNotVip$$ViewBinder binder;
    final ActivityProductSetNotVip vip;

    ProductSetNotVipCompanyTypeSecondClick(ActivityProductSetNotVip$$ViewBinder binder, ActivityProductSetNotVip vip) {
        this.binder = binder;
        this.vip = vip;
    }

    @Override
    public void doClick(View view) {
        this.vip.chooseCompanyType(view);
    }
}
