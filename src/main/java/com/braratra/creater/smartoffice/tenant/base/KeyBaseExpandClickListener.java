/*
 * Click handler built with an ActivityKeyBase view binder and activity that calls the activity's
 * expandOrCollapse on each accepted click; ButterKnife's debouncing base drops rapid repeat
 * clicks.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KeyBaseExpandClickListener extends DebouncingOnClickListener {
    final ActivityKeyBase$$ViewBinder viewBinder;
    final ActivityKeyBase base;

    KeyBaseExpandClickListener(ActivityKeyBase$$ViewBinder activitykeybase_viewbinder, ActivityKeyBase activitykeybase) {
        viewBinder = activitykeybase_viewbinder;
        base = activitykeybase;
    }

    @Override
    public void doClick(View view) {
        base.expandOrCollapse();
    }
}
