/*
 * Debounced click handler that hands its view to onComboInfo on the purchase combo screen; sibling
 * combo-info handlers share this call, so only the view tells the options apart.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseComboInfoFifthClick extends DebouncingOnClickListener {
    final ActivityPurchaseCombo$$ViewBinder binder;
    final ActivityPurchaseCombo combo;

    PurchaseComboInfoFifthClick(ActivityPurchaseCombo$$ViewBinder binder, ActivityPurchaseCombo combo) {
        this.binder = binder;
        this.combo = combo;
    }

    @Override
    public void doClick(View view) {
        this.combo.onComboInfo(view);
    }
}
