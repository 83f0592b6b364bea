/*
 * Debounced listener created by the main screen's view binder; unlike the other binder listeners,
 * it passes the clicked view itself to ActivityTenant.switchTab.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantTabChangeClickListener extends DebouncingOnClickListener {
    final ActivityTenant$$ViewBinder binder;
    final ActivityTenant target;

    TenantTabChangeClickListener(ActivityTenant$$ViewBinder binder, ActivityTenant activityTenant) {
        this.binder = binder;
        this.target = activityTenant;
    }

    @Override
    public void doClick(View view) {
        this.target.switchTab(view);
    }
}
