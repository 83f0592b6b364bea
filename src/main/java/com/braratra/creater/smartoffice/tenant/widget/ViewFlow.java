/*
 * Lays the loaded pages side by side, one view width apart, and picks the shown page by the
 * horizontal scroll offset. Drags scroll by hand; a release, a cancel or the auto-flow runnable
 * calls snapToScreen, which starts the Scroller and lets scrollStep advance it each animation
 * frame. When the scroll ends, the target becomes the current page. reload then rebuilds the
 * window of views around it, fetching only pages not already loaded and reusing dropped views.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A horizontal banner flow over an adapter: one page fills the view, a swipe or the auto-flow
 * timer moves to the next or previous page, and a tap on a page is reported with its position.
 * Only the pages within mSideBuffer of the current one are kept as views. The adapter may be
 * as long as Integer.MAX_VALUE to flow on without end; setSelection then starts in its middle.
 */
public class ViewFlow extends AdapterView<Adapter> {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    public interface ViewClickListener {
        void onClicked(int position);
    }

    private static final int SNAP_VELOCITY = 1000;
    private static final int INVALID_SCREEN = -1;

    /**
     * Views of adapter positions firstLoadedIndex onward, in order. After reload the children are
     * exactly these in the same order, which onLayout and the screen indexes rely on.
     */
    private final LinkedList<View> loadedViews = new LinkedList<View>();
    /**
     * Views no longer shown, offered to adapter.getView as convert views and taken from the end.
     */
    private final ArrayList<View> recycledViews = new ArrayList<View>();
    private final Scroller scroller;
    private final int touchSlop;
    private final int maximumVelocity;
    private Adapter adapter;
    /**
     * Adapter position of the shown page; minus firstLoadedIndex it gives the screen index used
     * for scrolling.
     */
    private int currentAdapterIndex;
    private int firstLoadedIndex;
    /**
     * Pages kept on each side of the current one; the default 2 keeps up to five views.
     */
    private int sideBuffer = 2;
    private long timeSpan = 3000;
    private boolean autoFlow;
    private boolean touching;
    private boolean dragging;
    /**
     * Set by reload so the next layout scrolls to the current page within the rebuilt window.
     */
    private boolean scrollReset = true;
    /**
     * Screen a running snap is heading for, applied by stepScroll when the scroll ends.
     */
    private int nextScreen = INVALID_SCREEN;
    private float downX;
    private float downY;
    private float lastX;
    private VelocityTracker velocityTracker;
    private ViewSwitchListener viewSwitchListener;
    private ViewClickListener viewClickListener;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A content change sends every loaded view through getView again, as a convert view.
            recycledViews.addAll(loadedViews);
            loadedViews.clear();
            reload();
        }

        @Override
        public void onInvalidated() {
            // An invalidation only rebuilds the window and keeps the loaded views.
            reload();
        }
    };

    private final Runnable autoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(this);
            if (!autoFlow) {
                return;
            }
            int next = currentAdapterIndex - firstLoadedIndex + 1;
            // Skipped while a finger is down, while a scroll runs, or when the current page is the
            // last loaded one. With three pages and the third shown, next is 3 and nothing moves,
            // but the runnable still posts itself again.
            if (!touching && scroller.isFinished() && next < loadedViews.size()) {
                snapToScreen(next);
            }
            postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setmSideBuffer(int sideBuffer) {
        // At least one, so a neighbour on each side is loaded whenever the adapter has one.
        this.sideBuffer = Math.max(1, sideBuffer);
        reload();
    }

    /** The time each page stays before the auto flow moves on, in milliseconds. */
    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /** Starts moving to the next page every time span; the flow uses its own width for a page. */
    public void startAutoFlowTimer(int screenWidth) {
        autoFlow = true;
        // Removing first keeps repeated calls from stacking runnables.
        removeCallbacks(autoFlowRunnable);
        postDelayed(autoFlowRunnable, timeSpan);
    }

    public void stopAutoFlowTimer() {
        autoFlow = false;
        removeCallbacks(autoFlowRunnable);
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        viewSwitchListener = listener;
    }

    public void setOnViewClickListener(ViewClickListener listener) {
        viewClickListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's pages from the current selection on. */
    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        for (View view : loadedViews) {
            removeViewInLayout(view);
        }
        loadedViews.clear();
        // Recycled views came from the old adapter, so they are discarded rather than offered to
        // the new one.
        recycledViews.clear();
        reload();
    }

    @Override
    public View getSelectedView() {
        int index = currentAdapterIndex - firstLoadedIndex;
        return index >= 0 && index < loadedViews.size() ? loadedViews.get(index) : null;
    }

    @Override
    public void setSelection(int position) {
        // Stopping the scroll and clearing nextScreen keeps a snap in progress from later
        // overwriting the new position.
        scroller.forceFinished(true);
        nextScreen = INVALID_SCREEN;
        // Negative positions become 0; reload clamps positions past the end.
        currentAdapterIndex = Math.max(0, position);
        reload();
    }

    /** Keeps the views of the pages around the current one and tells the switch listener. */
    private void reload() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // With no pages, every view is recycled and removed, and the switch listener is not
        // called.
        if (count == 0) {
            recycledViews.addAll(loadedViews);
            loadedViews.clear();
            removeAllViewsInLayout();
            requestLayout();
            return;
        }
        currentAdapterIndex = Math.min(currentAdapterIndex, count - 1);
        // Window of pages to load: with 10 pages, current 5 and side buffer 2, that is pages 3 to
        // 7.
        int first = Math.max(0, currentAdapterIndex - sideBuffer);
        int last = Math.min(count - 1, currentAdapterIndex + sideBuffer);
        // Views of pages that stay loaded are kept; the others are handed back as convert views.
        LinkedList<View> kept = new LinkedList<View>();
        for (int i = 0; i < loadedViews.size(); i++) {
            int index = firstLoadedIndex + i;
            if (index >= first && index <= last) {
                kept.add(loadedViews.get(i));
            } else {
                recycledViews.add(loadedViews.get(i));
            }
        }
        // Kept views are consecutive from keptFirst. Moving from pages 2..6 to 3..7 keeps pages
        // 3..6 as kept[0..3] and builds page 7 from the view of page 2. Moving from 4..8 to 1..5
        // gives negative kept indexes for pages 1..3, which are built, while pages 4 and 5 come
        // from kept.
        int keptFirst = Math.max(first, firstLoadedIndex);
        loadedViews.clear();
        for (int index = first; index <= last; index++) {
            int keptIndex = index - keptFirst;
            if (keptIndex >= 0 && keptIndex < kept.size()) {
                loadedViews.add(kept.get(keptIndex));
            } else {
                View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
                loadedViews.add(adapter.getView(index, convertView, this));
            }
        }
        firstLoadedIndex = first;
        removeAllViewsInLayout();
        for (View view : loadedViews) {
            LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(view, -1, params, true);
        }
        scrollReset = true;
        requestLayout();
        // The listener hears every reload, including those caused by data or side buffer changes,
        // not only page switches.
        if (viewSwitchListener != null) {
            viewSwitchListener.onSwitched(getSelectedView(), currentAdapterIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            // Each page gets exactly the flow's width; its height follows its own layout params
            // against the flow's height spec, and the flow takes the tallest.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans i to i+1 widths, so screen i is shown at a scroll offset of i times
            // the width.
            child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
        }
        if (scrollReset || changed) {
            scrollReset = false;
            // For example, current 5, first loaded 3 and width 1000 scroll to 2000.
            scrollTo((currentAdapterIndex - firstLoadedIndex) * width, 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFlow) {
            // Restarts the timer removed on detach; the autoFlow flag itself survives detaching.
            postDelayed(autoFlowRunnable, timeSpan);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoFlowRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downX = lastX = ev.getX();
                downY = ev.getY();
                // A touch landing on a moving flow is taken as a drag at once, so it catches the
                // pages.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the page views.
        return dragging;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        // Restarting from the current point avoids a jump by the slop distance.
        lastX = ev.getX();
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps a scrolling parent from taking a horizontal drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downX = lastX = ev.getX();
                downY = ev.getY();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    dragging = true;
                }
                // Accepting the down event keeps the later events of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = Math.abs(ev.getX() - downX);
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        startDrag(ev);
                    }
                    return true;
                }
                int maxScroll = (loadedViews.size() - 1) * getWidth();
                // Moving the finger left raises the offset; the result is held between the first
                // and last loaded pages.
                int scrollX = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(scrollX, maxScroll)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    int screen = currentAdapterIndex - firstLoadedIndex;
                    // Velocity is in pixels per second; a fast swipe right goes back one page, a
                    // fast swipe left goes forward one.
                    if (velocity > SNAP_VELOCITY && screen > 0) {
                        snapToScreen(screen - 1);
                    } else if (velocity < -SNAP_VELOCITY && screen < loadedViews.size() - 1) {
                        snapToScreen(screen + 1);
                    } else {
                        // Otherwise the nearest page is chosen: width 1000 and offset 2600 give
                        // (2600 + 500) / 1000 = 3. The max guards against a zero width.
                        snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                    }
                } else if (viewClickListener != null && adapter != null && adapter.getCount() > 0) {
                    // A gesture that never became a drag counts as a tap on the current page.
                    viewClickListener.onClicked(currentAdapterIndex);
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        touching = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (autoFlow) {
            removeCallbacks(autoFlowRunnable);
            // The next automatic move comes a full time span after the finger lifts.
            postDelayed(autoFlowRunnable, timeSpan);
        }
    }

    private void snapToScreen(int screen) {
        screen = Math.max(0, Math.min(screen, loadedViews.size() - 1));
        nextScreen = screen;
        int dx = screen * getWidth() - getScrollX();
        // Two ms per pixel plus 100, at most 600: 200 pixels take 500 ms, and a full 1000-pixel
        // page takes 600 ms.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) * 2 + 100));
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /** Moves the flow one frame on, and switches the page once the scroll has ended. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            stepScroll();
        }
    };

    private void stepScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postOnAnimation(scrollStep);
        } else if (nextScreen != INVALID_SCREEN) {
            int screen = nextScreen;
            nextScreen = INVALID_SCREEN;
            int newIndex = firstLoadedIndex + screen;
            // A snap back to the same page ends without reloading.
            if (newIndex != currentAdapterIndex) {
                currentAdapterIndex = newIndex;
                // reload sets scrollReset, so the next layout puts the offset on the new page
                // within the rebuilt window.
                reload();
            }
        }
    }
}
