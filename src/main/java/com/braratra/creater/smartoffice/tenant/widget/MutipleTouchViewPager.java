/*
 * Lets the ViewPager still intercept multi-finger touch events after a child has asked it not to,
 * while single-finger events keep honoring the child's request.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MutipleTouchViewPager extends ViewPager {
    private boolean mIsDisallowIntercept = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The request is recorded so dispatchTouchEvent knows whether to lift it.
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only multi-pointer events with the flag set take this path, and the flag is set back to
        // true once dispatch returns.
        if(ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            // Temporarily allow intercepts
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // Put it back to how it was.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
