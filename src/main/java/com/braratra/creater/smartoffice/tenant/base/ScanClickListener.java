/*
 * Click handler built with an ActivityScanBase view binder and activity that passes the clicked
 * view to onScanClick; ButterKnife's debouncing base drops rapid repeat clicks.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {

    final ActivityScanBase$$ViewBinder viewBinder;
    final ActivityScanBase base;

    ScanClickListener(ActivityScanBase$$ViewBinder activityscanbase_viewbinder, ActivityScanBase activityscanbase) {
        viewBinder = activityscanbase_viewbinder;
        base = activityscanbase;
    }

    @Override
    public void doClick(View view) {
        base.onScanClick(view);
    }
}
