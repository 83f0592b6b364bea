/*
 * A third tab listener that also routes to ActivityTenant.switchTab. Passing the tapped view lets
 * one switchTab method serve every tab listener shown here.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantSwitchTabThirdListener extends DebouncingOnClickListener {
    final ActivityTenant$$ViewBinder binder;
    final ActivityTenant target;

    TenantSwitchTabThirdListener(ActivityTenant$$ViewBinder binder, ActivityTenant activityTenant) {
        this.binder = binder;
        this.target = activityTenant;
    }

    @Override
    public void doClick(View view) {
        this.target.switchTab(view);
    }
}
