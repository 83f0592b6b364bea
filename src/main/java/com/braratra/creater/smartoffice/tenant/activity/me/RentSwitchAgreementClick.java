/*
 * Debounced click handler on the rent paying screen that calls toSwitchAgreement without the
 * tapped view; ButterKnife's base class drops quick repeat taps.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentSwitchAgreementClick extends DebouncingOnClickListener {
    final ActivityRentPaying$$ViewBinder binder;
    final ActivityRentPaying paying;

    RentSwitchAgreementClick(ActivityRentPaying$$ViewBinder binder, ActivityRentPaying paying) {
        this.binder = binder;
        this.paying = paying;
    }

    @Override
    public void doClick(View view) {
        this.paying.toSwitchAgreement();
    }
}
