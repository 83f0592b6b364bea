/*
 * Sends each debounced click on a bound view to ActivityWorkTime.timeClick, together with the view
 * that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkTimeClickOne extends DebouncingOnClickListener {
    final ActivityWorkTime$$ViewBinder binder;
    final ActivityWorkTime time;

    WorkTimeClickOne(ActivityWorkTime$$ViewBinder binder, ActivityWorkTime activityWorkTime) {
        this.binder = binder;
        this.time = activityWorkTime;
    }

    @Override
    public void doClick(View view) {
        // timeClick tells its controls apart by the view argument, because they all share this one
        // handler.
        time.timeClick(view);
    }
}
