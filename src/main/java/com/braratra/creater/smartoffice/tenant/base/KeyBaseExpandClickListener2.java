/*
 * Second debounced click handler for ActivityKeyBase that ignores the clicked view and calls the
 * same expandOrCollapse method, so two bound views trigger one shared action.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KeyBaseExpandClickListener2 extends DebouncingOnClickListener {
    final ActivityKeyBase$$ViewBinder viewBinder;
    final ActivityKeyBase base;

    KeyBaseExpandClickListener2(ActivityKeyBase$$ViewBinder activitykeybase_viewbinder, ActivityKeyBase activitykeybase) {
        viewBinder = activitykeybase_viewbinder;
        base = activitykeybase;
    }

    @Override
    public void doClick(View view) {
        base.expandOrCollapse();
    }
}
