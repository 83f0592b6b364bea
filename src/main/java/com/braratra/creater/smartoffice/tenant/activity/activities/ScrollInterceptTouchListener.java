/*
 * Keeps horizontal swipes on a view away from its parent: on press it blocks parent interception
 * and records the start point, and on each move it keeps blocking only when the drag is more
 * horizontal than vertical and began beyond 20 px from the left edge. Returning false leaves
 * normal handling to the view.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.MotionEvent;
import android.view.View;

class ScrollInterceptTouchListener implements View.OnTouchListener {
    final ActivityActivitiesDetail target;
        private float downX;
        private float downY;
        private float deltaX;
        private float deltaY;

    ScrollInterceptTouchListener(ActivityActivitiesDetail target) {
        this.target = target;
    }

    @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 初始化
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = Math.abs(event.getX() - downX);
                    deltaY = Math.abs(event.getY() - downY);
                    // Example: a press at x=50 followed by a move of 30 across and 10 down keeps
                    // the parent out; a press at x=10 always hands control back.
                    if (downX > 20f && deltaX > deltaY) {
                        // 非左边缘的水平滑动由自身处理，不让父布局拦截
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            return false;
        }
    }
