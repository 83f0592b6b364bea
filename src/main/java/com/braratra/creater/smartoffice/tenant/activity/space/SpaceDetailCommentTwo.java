/*
 * Second debounced listener for ActivitySpaceDetail.toSendComment; it also hands over the tapped
 * view.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceDetailCommentTwo extends DebouncingOnClickListener {
    final ActivitySpaceDetail$$ViewBinder binder;
    final ActivitySpaceDetail detail;

    SpaceDetailCommentTwo(ActivitySpaceDetail$$ViewBinder binder, ActivitySpaceDetail activitySpaceDetail) {
        this.binder = binder;
        this.detail = activitySpaceDetail;
    }

    @Override
    public void doClick(View view) {
        // Repeated taps that the base class filters out do not call toSendComment again.
        detail.toSendComment(view);
    }
}
