/*
 * Wraps an activity's window content so an edge swipe can drag it right. A gesture becomes a drag
 * once it starts in the edge strip and moves right past the touch slop more than it moves
 * vertically. From then on, onTouchEvent moves the content with the finger. On release, slideTo
 * animates to fully open or fully off, moving the lower screen in step through moveTo.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;

/**
 * Lets a screen be closed by swiping it to the right from its left edge. attachToActivity puts
 * the layout between the window's decor and the screen's content. While the content follows the
 * finger, the screen below (the view LLUserDataEngine kept when this one was started, see
 * getPreView) slides along from the left. Let go past a third of the width, or flung, the screen
 * finishes; otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private Activity activity;
    private View contentView;
    /**
     * Width of the strip along the left edge where a drag may start: 24 dp, so 72 pixels at
     * density 3.
     */
    private final int edgeSize;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Whether the current gesture began inside the edge strip; set again on each down event.
     */
    private boolean edgeTouch;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (24 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // The theme's window background is put on the content, which then shows it wherever the
        // content is moved.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // The content must leave the decor before it is added here, as a view can have only one
        // parent; this layout then takes its place inside the decor.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    /** The screen below this one, as kept when this one was started; null if none was kept. */
    public View getPreView() {
        return LLUserDataEngine.getInstance().getDecorView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                edgeTouch = downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        // Returning true once a drag has begun takes the remaining events away from the children.
        return dragging;
    }

    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (edgeTouch && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Resetting the start to the current point makes the content move from zero instead of
            // jumping by the slop.
            downX = ev.getX();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return false;
        }
        if (!dragging) {
            // Reached when no child took the touch: the edge touch is followed here.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                checkDragStart(ev);
            }
            if (!dragging) {
                // Returning true for edge touches keeps the gesture coming here, so a later move
                // can still start a drag; other touches are declined.
                return edgeTouch;
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at zero so the content cannot move left of its resting place.
                moveTo(Math.max(0, ev.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // A cancel never closes. At width 1080, a release beyond 360 pixels closes, as
                // does a rightward speed above 2000 pixels per second.
                boolean close = ev.getAction() == MotionEvent.ACTION_UP
                        && (contentView.getTranslationX() > getWidth() / 3f || velocityTracker.getXVelocity() > 2000);
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                slideTo(close ? getWidth() : 0, close);
                break;
            default:
                break;
        }
        return true;
    }

    private void moveTo(float offset) {
        contentView.setTranslationX(offset);
        View preView = getPreView();
        if (preView != null) {
            // The lower screen moves a third as fast and reaches zero when the content is fully
            // off: at width 1080 and offset 540 it sits at minus 180.
            preView.setTranslationX((offset - getWidth()) / 3);
        }
    }

    private void slideTo(float target, final boolean close) {
        ValueAnimator animator = ValueAnimator.ofFloat(contentView.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                View preView = getPreView();
                if (preView != null) {
                    // The lower screen is put back at zero whether or not the slide closes.
                    preView.setTranslationX(0);
                }
                if (close) {
                    // Needs attachToActivity to have run, since only it sets the activity.
                    activity.finish();
                }
            }
        });
        animator.start();
    }
}
