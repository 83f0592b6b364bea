/*
 * Debounced handler sending the tapped view to onComboInfo on the purchase combo screen; as the
 * sibling combo-info handlers make the same call, the view is what tells options apart.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseComboInfoThirdClick extends DebouncingOnClickListener {
    final ActivityPurchaseCombo$$ViewBinder binder;
    final ActivityPurchaseCombo combo;

    PurchaseComboInfoThirdClick(ActivityPurchaseCombo$$ViewBinder binder, ActivityPurchaseCombo combo) {
        this.binder = binder;
        this.combo = combo;
    }

    @Override
    public void doClick(View view) {
        this.combo.onComboInfo(view);
    }
}
