/*
 * Sends each debounced click on a bound view to ActivitySpaceDetail.onClicked, together with the
 * view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceDetailClickOne extends DebouncingOnClickListener {
    final ActivitySpaceDetail$$ViewBinder binder;
    final ActivitySpaceDetail detail;

    SpaceDetailClickOne(ActivitySpaceDetail$$ViewBinder binder, ActivitySpaceDetail activitySpaceDetail) {
        this.binder = binder;
        this.detail = activitySpaceDetail;
    }

    @Override
    public void doClick(View view) {
        // The activity tells its controls apart by the view argument, because they all share this
        // one handler.
        detail.onClicked(view);
    }
}
