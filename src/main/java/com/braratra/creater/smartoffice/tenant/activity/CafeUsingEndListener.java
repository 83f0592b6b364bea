/*
 * Forwards a debounced tap to ActivityCafeUsing.endUsing with no arguments. Quick repeat taps are
 * filtered out before endUsing is called.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafeUsingEndListener extends DebouncingOnClickListener {
    final ActivityCafeUsing$$ViewBinder binder;
    final ActivityCafeUsing target;

    CafeUsingEndListener(ActivityCafeUsing$$ViewBinder binder, ActivityCafeUsing activityCafeUsing) {
        this.binder = binder;
        this.target = activityCafeUsing;
    }

    @Override
    public void doClick(View view) {
        this.target.endUsing();
    }
}
