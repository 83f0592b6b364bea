/*
 * Forwards a debounced tap to ActivityCafeUsing.test with no arguments. Like the other listeners
 * for this activity, it keeps a target reference and calls one method.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafeUsingTestListener extends DebouncingOnClickListener {
    final ActivityCafeUsing$$ViewBinder binder;
    final ActivityCafeUsing target;

    CafeUsingTestListener(ActivityCafeUsing$$ViewBinder binder, ActivityCafeUsing activityCafeUsing) {
        this.binder = binder;
        this.target = activityCafeUsing;
    }

    @Override
    public void doClick(View view) {
        this.target.test();
    }
}
