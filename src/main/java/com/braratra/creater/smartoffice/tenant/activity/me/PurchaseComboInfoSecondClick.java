/*
 * Debounced handler that passes the tapped view to onComboInfo on the purchase combo screen; each
 * combo-info handler calls this same method, leaving the view as the only distinguishing input.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseComboInfoSecondClick extends DebouncingOnClickListener {
    final ActivityPurchaseCombo$$ViewBinder binder;
    final ActivityPurchaseCombo combo;

    PurchaseComboInfoSecondClick(ActivityPurchaseCombo$$ViewBinder binder, ActivityPurchaseCombo combo) {
        this.binder = binder;
        this.combo = combo;
    }

    @Override
    public void doClick(View view) {
        this.combo.onComboInfo(view);
    }
}
