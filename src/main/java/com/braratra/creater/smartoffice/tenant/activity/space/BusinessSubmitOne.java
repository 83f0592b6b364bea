/*
 * Sends each debounced click on a bound view to ActivityToBuiness.onSumbit, together with the view
 * that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessSubmitOne extends DebouncingOnClickListener {
    final ActivityToBuiness$$ViewBinder binder;
    final ActivityToBuiness business;

    BusinessSubmitOne(ActivityToBuiness$$ViewBinder binder, ActivityToBuiness activityToBuiness) {
        this.binder = binder;
        this.business = activityToBuiness;
    }

    @Override
    public void doClick(View view) {
        // onSumbit gets the view, so one handler can serve every submit-style view that is bound
        // to it.
        business.onSumbit(view);
    }
}
