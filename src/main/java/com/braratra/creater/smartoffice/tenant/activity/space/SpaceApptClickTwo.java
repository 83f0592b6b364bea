/*
 * Second debounced listener for ActivitySpaceAppt; it forwards the tapped view to onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceApptClickTwo extends DebouncingOnClickListener {
    final ActivitySpaceAppt$$ViewBinder binder;
    final ActivitySpaceAppt appt;

    SpaceApptClickTwo(ActivitySpaceAppt$$ViewBinder binder, ActivitySpaceAppt activitySpaceAppt) {
        this.binder = binder;
        this.appt = activitySpaceAppt;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps that the base class filters out do not reach the activity.
        appt.onClicked(view);
    }
}
