/*
 * Debounced click handler that calls purchaseProductSet on the product set detail screen, passing
 * the tapped view through unchanged; ButterKnife's base class drops quick repeat taps.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSetDetailPurchaseClick extends DebouncingOnClickListener {
    final ActivityProductSetDetail$$ViewBinder binder;
    final ActivityProductSetDetail detail;

    ProductSetDetailPurchaseClick(ActivityProductSetDetail$$ViewBinder binder, ActivityProductSetDetail detail) {
        this.binder = binder;
        this.detail = detail;
    }

    @Override
    public void doClick(View view) {
        this.detail.purchaseProductSet(view);
    }
}
