package com.braratra.creater.smartoffice.tenant.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * A view that scrolls its content vertically by drag and fling, then settles: the subclass
 * moves its content in scrollContent and says in settleDistance how far it still has to go to
 * rest on an item. When it has come to rest, ScrollListener.onScrollEnd is called.
 */
public abstract class ScrollableView extends View {

    public interface ScrollListener {
        void onScrollEnd(View view);
    }

    private final Scroller scroller;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private float lastY;
    private int lastScrollerY;
    private boolean settling;
    private ScrollListener scrollListener;

    public ScrollableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    /** Moves the content up by dy pixels (down if negative); false if it hit an end. */
    protected abstract boolean scrollContent(int dy);

    /** How far the content still has to move to rest on an item. */
    protected abstract int settleDistance();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollContent((int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minimumVelocity) {
                    settling = false;
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, -velocity, 0, 0, -100000, 100000);
                    postOnAnimation(scrollStep);
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void settle() {
        int distance = settleDistance();
        if (distance == 0) {
            settling = false;
            if (scrollListener != null) {
                scrollListener.onScrollEnd(this);
            }
            return;
        }
        settling = true;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, distance, 200);
        postOnAnimation(scrollStep);
    }

    /** Moves the content one frame on while a fling or the settling runs. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            stepScroll();
        }
    };

    private void stepScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (!scrollContent(y - lastScrollerY) && !settling) {
                // A fling that hits an end stops there.
                scroller.forceFinished(true);
            }
            lastScrollerY = y;
            invalidate();
            if (scroller.isFinished()) {
                afterScroll();
            } else {
                postOnAnimation(scrollStep);
            }
        }
    }

    private void afterScroll() {
        if (settling) {
            settling = false;
            if (scrollListener != null) {
                scrollListener.onScrollEnd(this);
            }
        } else {
            settle();
        }
    }
}
