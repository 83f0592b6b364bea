/*
 * Sends each debounced click on a bound view to ActivitySpaceAppt.onClicked, together with the
 * view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceApptClickOne extends DebouncingOnClickListener {
    final ActivitySpaceAppt$$ViewBinder binder;
    final ActivitySpaceAppt appt;

    SpaceApptClickOne(ActivitySpaceAppt$$ViewBinder binder, ActivitySpaceAppt activitySpaceAppt) {
        this.binder = binder;
        this.appt = activitySpaceAppt;
    }

    @Override
    public void doClick(View view) {
        // Clicks that the base class filters out as repeats never reach onClicked.
        appt.onClicked(view);
    }
}
