/*
 * Debounced handler passing the tapped view to timeClicked on the purchase combo screen; every
 * time-option handler makes this same call, so the view alone identifies the chosen time.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseComboTimeFifthClick extends DebouncingOnClickListener {
    final ActivityPurchaseCombo$$ViewBinder binder;
    final ActivityPurchaseCombo combo;

    PurchaseComboTimeFifthClick(ActivityPurchaseCombo$$ViewBinder binder, ActivityPurchaseCombo combo) {
        this.binder = binder;
        this.combo = combo;
    }

    @Override
    public void doClick(View view) {
        this.combo.timeClicked(view);
    }
}
