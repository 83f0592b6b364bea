/*
 * Passes each change of the scroll position, with old and new offsets, to the single
 * ScrollViewListener that was set, if any.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each change of its scroll position.
 */
public class LLScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(LLScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;

    public LLScrollView(Context context) {
        super(context);
    }

    public LLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The ScrollView's own handling runs first. With no listener set, the change is simply not
        // reported, and a later setScrollViewListener call replaces the earlier listener.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
