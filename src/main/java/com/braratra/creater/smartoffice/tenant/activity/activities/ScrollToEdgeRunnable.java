/*
 * Scrolls the target activity's mScrollView all the way down when scrollToBottom is true or up
 * when false, and skips the scroll when mScrollView is null.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.widget.ScrollView;

class ScrollToEdgeRunnable implements Runnable {
    final ActivityActivitiesDetail target;
    final boolean scrollToBottom;

    ScrollToEdgeRunnable(ActivityActivitiesDetail target, boolean scrollToBottom) {
        this.target = target;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
        public void run() {
            if (target.mScrollView != null)
                target.mScrollView.fullScroll(scrollToBottom ? ScrollView.FOCUS_DOWN : ScrollView.FOCUS_UP);
        }
    }
