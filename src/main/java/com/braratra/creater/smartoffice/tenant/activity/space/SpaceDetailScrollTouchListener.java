/*
 * Hands touches on a view to ActivitySpaceDetail.onScrollTouch, which decides whether the touch is
 * consumed.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.MotionEvent;
import android.view.View;

class SpaceDetailScrollTouchListener implements View.OnTouchListener {
    final ActivitySpaceDetail$$ViewBinder binder;
    final ActivitySpaceDetail detail;

    SpaceDetailScrollTouchListener(ActivitySpaceDetail$$ViewBinder binder, ActivitySpaceDetail activitySpaceDetail) {
        this.binder = binder;
        this.detail = activitySpaceDetail;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The view and the event are not passed on; a true result consumes the touch, and false
        // lets the view handle it as usual.
        return detail.onScrollTouch();
    }
}
