/*
 * Fourth debounced listener for ActivitySpaceAppt; it sends the tapped view to the shared
 * onClicked handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceApptClickFour extends DebouncingOnClickListener {
    final ActivitySpaceAppt$$ViewBinder binder;
    final ActivitySpaceAppt appt;

    SpaceApptClickFour(ActivitySpaceAppt$$ViewBinder binder, ActivitySpaceAppt activitySpaceAppt) {
        this.binder = binder;
        this.appt = activitySpaceAppt;
    }

    @Override
    public void doClick(View view) {
        // onClicked tells its controls apart by the view argument.
        appt.onClicked(view);
    }
}
