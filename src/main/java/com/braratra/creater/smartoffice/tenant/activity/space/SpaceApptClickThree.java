/*
 * Third debounced listener for ActivitySpaceAppt; it hands the tapped view to onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceApptClickThree extends DebouncingOnClickListener {
    final ActivitySpaceAppt$$ViewBinder binder;
    final ActivitySpaceAppt appt;

    SpaceApptClickThree(ActivitySpaceAppt$$ViewBinder binder, ActivitySpaceAppt activitySpaceAppt) {
        this.binder = binder;
        this.appt = activitySpaceAppt;
    }

    @Override
    public void doClick(View view) {
        // All of these listeners call the same method, so the view argument is what sets them
        // apart.
        appt.onClicked(view);
    }
}
