/*
 * Sends each debounced click on a bound view to ActivitySpaceDetail.toSendComment, together with
 * the view that was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpaceDetailCommentOne extends DebouncingOnClickListener {
    final ActivitySpaceDetail$$ViewBinder binder;
    final ActivitySpaceDetail detail;

    SpaceDetailCommentOne(ActivitySpaceDetail$$ViewBinder binder, ActivitySpaceDetail activitySpaceDetail) {
        this.binder = binder;
        this.detail = activitySpaceDetail;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on, so toSendComment can tell which of its bound views started the
        // comment.
        detail.toSendComment(view);
    }
}
