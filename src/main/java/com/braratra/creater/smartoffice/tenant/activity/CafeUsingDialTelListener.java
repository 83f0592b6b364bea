/*
 * Forwards a debounced tap on the cafe-in-use screen to ActivityCafeUsing.dialTel and ignores the
 * view. It is one of several listeners bound to that activity.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafeUsingDialTelListener extends DebouncingOnClickListener {
    final ActivityCafeUsing$$ViewBinder binder;
    final ActivityCafeUsing target;

    CafeUsingDialTelListener(ActivityCafeUsing$$ViewBinder binder, ActivityCafeUsing activityCafeUsing) {
        this.binder = binder;
        this.target = activityCafeUsing;
    }

    @Override
    public void doClick(View view) {
        this.target.dialTel();
    }
}
