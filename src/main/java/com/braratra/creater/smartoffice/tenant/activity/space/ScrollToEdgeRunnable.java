/*
 * Scrolls the detail screen's scroll view all the way to the bottom when built with true, or to
 * the top when built with false.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

class ScrollToEdgeRunnable implements Runnable {
    final ActivitySpaceDetail detail;
    final boolean visible;

    ScrollToEdgeRunnable(ActivitySpaceDetail activitySpaceDetail, boolean z) {
        this.detail = activitySpaceDetail;
        this.visible = z;
    }

    @Override
    public void run() {
        detail.mScrollView.fullScroll(visible ? View.FOCUS_DOWN : View.FOCUS_UP);
    }
}
