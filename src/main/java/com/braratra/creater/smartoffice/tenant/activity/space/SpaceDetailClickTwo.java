/*
 * Second debounced listener for ActivitySpaceDetail; it forwards the tapped view to the shared
 * onClicked handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceDetailClickTwo extends DebouncingOnClickListener {
    final ActivitySpaceDetail$$ViewBinder binder;
    final ActivitySpaceDetail detail;

    SpaceDetailClickTwo(ActivitySpaceDetail$$ViewBinder binder, ActivitySpaceDetail activitySpaceDetail) {
        this.binder = binder;
        this.detail = activitySpaceDetail;
    }

    @Override
    public void doClick(View view) {
        // onClicked gets the view, so it can branch on which control fired.
        detail.onClicked(view);
    }
}
