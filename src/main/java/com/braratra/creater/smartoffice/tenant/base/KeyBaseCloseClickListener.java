/*
 * Click handler built with an ActivityKeyBase view binder and activity that ignores the clicked
 * view and calls the activity's closeKeyView; ButterKnife's debouncing base suppresses rapid
 * repeat clicks.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KeyBaseCloseClickListener extends DebouncingOnClickListener {
    final ActivityKeyBase$$ViewBinder viewBinder;
    final ActivityKeyBase base;

    KeyBaseCloseClickListener(ActivityKeyBase$$ViewBinder activitykeybase_viewbinder, ActivityKeyBase activitykeybase) {
        viewBinder = activitykeybase_viewbinder;
        base = activitykeybase;
    }

    @Override
    public void doClick(View view) {
        base.closeKeyView();
    }
}
