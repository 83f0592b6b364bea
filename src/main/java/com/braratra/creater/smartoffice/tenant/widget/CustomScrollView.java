/*
 * A ScrollView that ignores touches until setScrollable(true) is called, since mScrollable starts
 * false. While disabled it neither intercepts nor consumes events.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private boolean mScrollable;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mScrollable) {
            // With more than one finger down, the event is left to the children, and ancestors are
            // told not to intercept it.
            if (ev.getPointerCount() > 1) {
                requestDisallowInterceptTouchEvent(true);
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        this.mScrollable = scrollable;
    }
}
