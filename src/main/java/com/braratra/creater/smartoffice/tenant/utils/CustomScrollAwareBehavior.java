/*
 * Hides a FloatingActionButton when content scrolls down and brings it back two seconds after the
 * last such scroll. onStartNestedScroll records the button in fab and accepts vertical scrolls.
 * onNestedScroll then hides the button and re-posts ShowFabRunnable on a shared Handler, which
 * reads fab when it runs. Each new downward scroll cancels the pending show, so the two-second
 * delay starts over.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom behavior that hides the FAB while scrolling down and shows it again 2 seconds later
 */

public class CustomScrollAwareBehavior extends FloatingActionButton.Behavior {
    /**
     * A no-argument Handler binds to the current thread's Looper, so the behavior must be created
     * on a Looper thread such as the main thread, where layouts are inflated.
     */
    private Handler handler = new Handler();
    /**
     * One runnable instance is reused so that removeCallbacks can cancel the show posted earlier.
     */
    Runnable showFabRunnable   = new ShowFabRunnable(this);

    /**
     * Set at the start of every nested scroll, before any hide can post the runnable that reads
     * it.
     */
    FloatingActionButton fab;

    @Override
    public void onNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton child,
            final View target,
            final int dxConsumed, final int dyConsumed, final int dxUnconsumed,
            final int dyUnconsumed)
    {
        handleNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    /**
     * The (Context, AttributeSet) constructor lets the behavior be named in layout XML.
     */
    public CustomScrollAwareBehavior(Context ctx, AttributeSet attrs) { }

    @Override
    public boolean onStartNestedScroll(
            final CoordinatorLayout coordinatorLayout,
            final FloatingActionButton child,
            final View directTargetChild,
            final View target, final int nestedScrollAxes)
    {
        return handleStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    public boolean handleStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            FloatingActionButton child,
            View directTargetChild,
            View target, int nestedScrollAxes)
    {
        fab = child;
        // Accepting vertical scrolls is what makes onNestedScroll calls arrive. A value with both
        // axes set falls through to super.
        return((nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL) || (super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes)));
    }

    public void handleNestedScroll(
            CoordinatorLayout coordinatorLayout,
            FloatingActionButton child,
            View target,
            int dxConsumed, int dyConsumed,
            int dxUnconsumed, int dyUnconsumed)
    {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Only a downward scroll that actually moved content, on a visible button, counts; upward
        // scrolls leave the button hidden until the delayed show fires.
        if((dyConsumed > 0) && (child.getVisibility() == View.VISIBLE)) {
            handler.removeCallbacks(showFabRunnable);
            handler.postDelayed(showFabRunnable, 2000L);
            child.hide();
        }
    }
}
