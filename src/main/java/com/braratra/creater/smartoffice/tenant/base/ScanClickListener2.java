/*
 * Second debounced click handler for ActivityScanBase that forwards the clicked view to the same
 * onScanClick method, so one method serves both bound views.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener2 extends DebouncingOnClickListener {
    final ActivityScanBase$$ViewBinder viewBinder;
    final ActivityScanBase base;

    ScanClickListener2(ActivityScanBase$$ViewBinder activityscanbase_viewbinder, ActivityScanBase activityscanbase) {
        viewBinder = activityscanbase_viewbinder;
        base = activityscanbase;
    }

    @Override
    public void doClick(View view) {
        base.onScanClick(view);
    }
}
