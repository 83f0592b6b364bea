/*
 * Second debounced listener for ActivityToBuiness; like the first, it sends the tapped view to
 * onSumbit.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessSubmitTwo extends DebouncingOnClickListener {
    final ActivityToBuiness$$ViewBinder binder;
    final ActivityToBuiness business;

    BusinessSubmitTwo(ActivityToBuiness$$ViewBinder binder, ActivityToBuiness activityToBuiness) {
        this.binder = binder;
        this.business = activityToBuiness;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps that the base class filters out do not trigger a second submit.
        business.onSumbit(view);
    }
}
