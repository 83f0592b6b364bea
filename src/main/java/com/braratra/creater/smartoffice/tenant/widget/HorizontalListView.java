/*
 * Lays out every adapter view in one row and scrolls by the view's own scrollX, kept between 0 and
 * the maxScrollX computed in onLayout. A data change sets dataChanged, and the next measure
 * rebuilds all children from the adapter with no recycling. Touches go to the children first, then
 * to a GestureDetector: drags move the list directly, while flings and scrollTo(int) run the
 * OverScroller, which scrollStep advances each frame. The moving flag is set by scrolling,
 * flinging, or a down during a fling. It is cleared at up or cancel only once the scroller has
 * stopped, and taps are ignored while it is set.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A horizontally scrolling list of the adapter's views, side by side. It follows drags and
 * flings, reports item taps to the OnItemClickListener, and tells through isMoving whether the
 * current touch has scrolled it (so a row's own touch handling can ignore that touch).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private boolean moving;
    /**
     * Starts true so the first measure builds the children.
     */
    private boolean dataChanged = true;
    /**
     * Content width minus view width, set in onLayout; 0 when everything fits.
     */
    private int maxScrollX;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A running fling stops and the list returns to its start, since the old offset may not
        // fit the new items.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** True while the current touch (or the fling it started) scrolls the list. */
    public boolean isMoving() {
        return moving;
    }

    /** Scrolls smoothly so that x is the left edge, kept within the list. */
    public void scrollTo(int x) {
        // For example, with maxScrollX 500, x=800 becomes 500 and x=-20 becomes 0.
        int target = Math.max(0, Math.min(x, maxScrollX));
        scroller.forceFinished(true);
        // The scroll takes 300 ms, stepped by scrollStep.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 300);
        postOnAnimation(scrollStep);
    }

    private void populate() {
        // The layout-time variants avoid requesting another layout during measure. Each item gets
        // a fresh view because convertView is always null.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // Without params, a child wraps its width and fills the height.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, -1, params, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            dataChanged = false;
            populate();
        }
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed width is enforced; wrap or match width is measured unconstrained, so
            // children take their natural width and the row may exceed the view.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Takes the parent's width, and the tallest child plus padding as the height, resolved
        // against the height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed in content coordinates; scrollX shifts them on screen.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // For example, left padding 10 plus 1500 of children gives x=1510; with right padding 10
        // and a 1000-wide view, maxScrollX is 520.
        maxScrollX = Math.max(0, x + getPaddingRight() - (right - left));
        if (getScrollX() > maxScrollX) {
            // When the content has shrunk, this jumps back at once with View.scrollTo(int, int),
            // unlike the animated one-argument overload.
            scrollTo(maxScrollX, 0);
        }
    }

    /** Moves the list one frame on while a fling or smooth scroll runs. */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            // The chain of frames stops once the scroller reports it is done.
            if (scroller.computeScrollOffset()) {
                HorizontalListView.this.scrollTo(Math.max(0, Math.min(scroller.getCurrX(), maxScrollX)), 0);
                postOnAnimation(this);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch that stops a running fling is no tap either.
            moving = !scroller.isFinished();
            scroller.forceFinished(true);
        }
        // The rows see the event first, while isMoving still tells about this touch.
        super.dispatchTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        int action = ev.getAction();
        // A fling started at this up is still running, so moving stays set until a later down or
        // up finds the scroller stopped.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            moving = false;
        }
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down lets the detector go on to report scrolls and flings.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            moving = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // distanceX is positive when the finger moves left, so adding it moves the content
            // left. The clamp keeps the offset within 0..maxScrollX.
            scrollTo(Math.max(0, Math.min(getScrollX() + (int) distanceX, maxScrollX)), 0);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            moving = true;
            // The velocity is negated because a rightward finger motion must lower scrollX; the
            // fling's bounds are 0 and maxScrollX.
            scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
            postOnAnimation(scrollStep);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (moving) {
                return false;
            }
            // Converts the tap to content coordinates, where the children are placed; for example,
            // a tap at 50 with scrollX 300 hits x=350.
            int x = (int) e.getX() + getScrollX();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x >= child.getLeft() && x < child.getRight()) {
                    // The child index equals the adapter position, because populate adds exactly
                    // one child per item in order.
                    performItemClick(child, i, adapter.getItemId(i));
                    return true;
                }
            }
            return false;
        }
    }
}
