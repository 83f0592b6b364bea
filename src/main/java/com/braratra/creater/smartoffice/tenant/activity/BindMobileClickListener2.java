/*
 * Routes a debounced tap on the bind-mobile screen to ActivityBindMobile.onBindMobile and hands
 * over the clicked view. DebouncingOnClickListener filters rapid repeat taps before doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobileClickListener2 extends DebouncingOnClickListener {
    final ActivityBindMobile$$ViewBinder binder;
    final ActivityBindMobile target;

    BindMobileClickListener2(ActivityBindMobile$$ViewBinder binder, ActivityBindMobile activityBindMobile) {
        this.binder = binder;
        this.target = activityBindMobile;
    }

    @Override
    public void doClick(View view) {
        this.target.onBindMobile(view);
    }
}
