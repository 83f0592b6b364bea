/*
 * A second tab listener on the tenant screen that calls the same ActivityTenant.switchTab. The
 * view it passes is all that separates this tab from the others.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantSwitchTabSecondListener extends DebouncingOnClickListener {
    final ActivityTenant$$ViewBinder binder;
    final ActivityTenant target;

    TenantSwitchTabSecondListener(ActivityTenant$$ViewBinder binder, ActivityTenant activityTenant) {
        this.binder = binder;
        this.target = activityTenant;
    }

    @Override
    public void doClick(View view) {
        this.target.switchTab(view);
    }
}
