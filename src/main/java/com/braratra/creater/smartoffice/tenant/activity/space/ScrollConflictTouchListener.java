/*
 * Settles touch conflicts between a view and the parent that scrolls it. The parent is told not to
 * intercept while a gesture is mostly sideways and started more than 20 pixels from the view's
 * left edge; otherwise the parent may take over.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.MotionEvent;
import android.view.View;

class ScrollConflictTouchListener implements View.OnTouchListener {
    final ActivitySpaceDetail detail;
    private float startX;
    private float startY;
    private float deltaX;
    private float deltaY;

    ScrollConflictTouchListener(ActivitySpaceDetail activitySpaceDetail) {
        this.detail = activitySpaceDetail;
    }

    /**
     * 事件分发<br/>
     * ACTION_DOWN<br/>
     * 1 dispatchTouchEvent<br/>
     * 2 onInterceptTouchEvent<br/>
     * 3 onTouch or onTouchEvent<br/>
     * <br/>
     * ACTION_MOVE<br/>
     * 1 dispatchTouchEvent<br/>
     * 2 onInterceptTouchEvent<br/>
     * 3 onTouch or onTouchEvent<br/>
     * <br/>
     * ACTION_UP<br/>
     * 1 dispatchTouchEvent<br/>
     * 2 onInterceptTouchEvent<br/>
     * 3 onTouch or onTouchEvent<br/>
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking the parent on DOWN keeps the whole gesture coming to this view until
                // MOVE can judge its direction.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the DOWN point in view-local pixels. Example: a
                // start of (100,50) and a current point of (160,70) give deltaX 60 > deltaY 20, so
                // the parent stays blocked; a start x of 10 would let the parent intercept.
                deltaX = Math.abs(event.getX() - startX);
                deltaY = Math.abs(event.getY() - startY);
                // 横向滑动 且不在最左位置
                if (startX > 20.0F && deltaX > deltaY) {
                    // 父容器(layout)不拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 父容器(layout)拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Returning false does not consume the event, so the view's own touch handling still runs.
        return false;
    }
}
