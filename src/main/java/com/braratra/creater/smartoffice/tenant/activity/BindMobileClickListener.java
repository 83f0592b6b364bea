/*
 * Click listener created by the bind-mobile view binder that forwards each accepted click, with
 * its view, to ActivityBindMobile.onBindMobile; the debouncing base filters rapid repeat clicks
 * first.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindMobileClickListener extends DebouncingOnClickListener {
    final ActivityBindMobile$$ViewBinder binder;
    final ActivityBindMobile target;

    BindMobileClickListener(ActivityBindMobile$$ViewBinder binder, ActivityBindMobile activityBindMobile) {
        this.binder = binder;
        this.target = activityBindMobile;
    }

    @Override
    public void doClick(View view) {
        this.target.onBindMobile(view);
    }
}
