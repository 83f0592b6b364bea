/*
 * Passes every touch event on the bound view to the target's onScrollTouch and returns its result,
 * so that method alone decides whether the event counts as consumed.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final ActivityActivitiesDetail$$ViewBinder viewBinder;
    final ActivityActivitiesDetail target;

    ScrollTouchListener(ActivityActivitiesDetail$$ViewBinder viewBinder, ActivityActivitiesDetail target) {
        this.viewBinder = viewBinder;
        this.target = target;
    }

    @Override
public boolean onTouch(View view, MotionEvent event) {
        return target.onScrollTouch();
    }
}
