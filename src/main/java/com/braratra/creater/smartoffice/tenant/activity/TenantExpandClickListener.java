/*
 * Debounced listener created by the main screen's view binder; each accepted click calls
 * ActivityTenant.expandOrCollapse and does not pass the clicked view on.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantExpandClickListener extends DebouncingOnClickListener {
    final ActivityTenant$$ViewBinder binder;
    final ActivityTenant target;

    TenantExpandClickListener(ActivityTenant$$ViewBinder binder, ActivityTenant activityTenant) {
        this.binder = binder;
        this.target = activityTenant;
    }

    @Override
    public void doClick(View view) {
        this.target.expandOrCollapse();
    }
}
