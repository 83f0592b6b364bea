/*
 * Forwards a debounced tap on a tenant tab to ActivityTenant.switchTab with the tapped view, so
 * switchTab receives the tab view that was chosen.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantSwitchTabListener extends DebouncingOnClickListener {
    final ActivityTenant$$ViewBinder binder;
    final ActivityTenant target;

    TenantSwitchTabListener(ActivityTenant$$ViewBinder binder, ActivityTenant activityTenant) {
        this.binder = binder;
        this.target = activityTenant;
    }

    @Override
    public void doClick(View view) {
        this.target.switchTab(view);
    }
}
