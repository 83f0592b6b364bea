/*
 * Third debounced listener for ActivitySpaceDetail; it also hands the tapped view to onClicked.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceDetailClickThree extends DebouncingOnClickListener {
    final ActivitySpaceDetail$$ViewBinder binder;
    final ActivitySpaceDetail detail;

    SpaceDetailClickThree(ActivitySpaceDetail$$ViewBinder binder, ActivitySpaceDetail activitySpaceDetail) {
        this.binder = binder;
        this.detail = activitySpaceDetail;
    }

    @Override
    public void doClick(View view) {
        // Clicks that the base class filters out as repeats never reach onClicked.
        detail.onClicked(view);
    }
}
