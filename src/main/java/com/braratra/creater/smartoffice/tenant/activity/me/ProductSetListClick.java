/*
 * Debounced click handler on the product set screen that calls toProductList with no arguments, so
 * the tapped view is not passed on; quick repeat taps are dropped.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetListClick extends DebouncingOnClickListener {
    final ActivityProductSet$$ViewBinder binder;
    final ActivityProductSet productSet;

    ProductSetListClick(ActivityProductSet$$ViewBinder binder, ActivityProductSet productSet) {
        this.binder = binder;
        this.productSet = productSet;
    }

    @Override
    public void doClick(View view) {
        this.productSet.toProductList();
    }
}
