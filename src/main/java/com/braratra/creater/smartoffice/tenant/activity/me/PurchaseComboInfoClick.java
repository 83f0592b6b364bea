/*
 * Debounced click handler that forwards the tapped view to onComboInfo on the purchase combo
 * screen; ButterKnife's base class drops quick repeat taps.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseComboInfoClick extends DebouncingOnClickListener {
    final ActivityPurchaseCombo$$ViewBinder binder;
    final ActivityPurchaseCombo combo;

    PurchaseComboInfoClick(ActivityPurchaseCombo$$ViewBinder binder, ActivityPurchaseCombo combo) {
        this.binder = binder;
        this.combo = combo;
    }

    @Override
    public void doClick(View view) {
        this.combo.onComboInfo(view);
    }
}
