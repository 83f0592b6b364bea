/*
 * Second debounced listener for ActivityWorkTime; it forwards the tapped view to timeClick.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkTimeClickTwo extends DebouncingOnClickListener {
    final ActivityWorkTime$$ViewBinder binder;
    final ActivityWorkTime time;

    WorkTimeClickTwo(ActivityWorkTime$$ViewBinder binder, ActivityWorkTime activityWorkTime) {
        this.binder = binder;
        this.time = activityWorkTime;
    }

    @Override
    public void doClick(View view) {
        // All of these listeners call timeClick, so the view argument is what sets one click apart
        // from another.
        time.timeClick(view);
    }
}
