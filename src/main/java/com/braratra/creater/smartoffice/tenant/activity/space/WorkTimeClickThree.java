/*
 * Third debounced listener for ActivityWorkTime; it hands the tapped view to timeClick.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkTimeClickThree extends DebouncingOnClickListener {
    final ActivityWorkTime$$ViewBinder binder;
    final ActivityWorkTime time;

    WorkTimeClickThree(ActivityWorkTime$$ViewBinder binder, ActivityWorkTime activityWorkTime) {
        this.binder = binder;
        this.time = activityWorkTime;
    }

    @Override
    public void doClick(View view) {
        // Clicks that the base class filters out as repeats never reach timeClick.
        time.timeClick(view);
    }
}
