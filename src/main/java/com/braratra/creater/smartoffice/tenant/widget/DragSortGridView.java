/*
 * Lets a grid item be held and moved to other cells, with all the work done in dispatchTouchEvent.
 * A down records the touched position and either starts the drag at once or posts
 * longPressRunnable, which moving past the touch slop cancels. During a drag, the first move sends
 * the grid a cancel, and every move calls dragTo, which reorders the data through the DragAdapter.
 * Up or cancel ends the drag. dragPosition is the shared state: updateFading reads it after each
 * layout to fade the held cell.
 */
package com.braratra.creater.smartoffice.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ListAdapter;

/**
 * A full-height grid whose items can be dragged to another place. The item is picked up on touch
 * (drag model 0) or on a long press (drag model 1); while it is held, moving over another item
 * moves it there through DragAdapter.onDataModelMove. The held item is drawn faded.
 */
public class DragSortGridView extends StationaryGridview {

    /**
     * Values for setDragModel; any value other than DRAG_WHEN_TOUCH takes the long-press path.
     */
    private static final int DRAG_WHEN_TOUCH = 0;
    private static final int DRAG_BY_LONG_CLICK = 1;

    private int dragModel = DRAG_BY_LONG_CLICK;
    /**
     * The item under the last down, read by longPressRunnable when it fires.
     */
    private int downPosition = INVALID_POSITION;
    /**
     * Adapter position of the held item, or INVALID_POSITION when nothing is held; it follows the
     * item as it moves.
     */
    private int dragPosition = INVALID_POSITION;
    /**
     * Whether this drag has already sent the grid its cancel; startDrag clears it.
     */
    private boolean childrenCancelled;
    private float downX;
    private float downY;
    private final int touchSlop;

    /**
     * Runs after the long-press timeout unless movement beyond the slop, or an up or cancel,
     * removes it first.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            startDrag(downPosition);
        }
    };

    public DragSortGridView(Context context) {
        this(context, null);
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragModel(int dragModel) {
        this.dragModel = dragModel;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // INVALID_POSITION when the down is on no item; startDrag then does nothing.
                downPosition = pointToPosition((int) downX, (int) downY);
                if (dragModel == DRAG_WHEN_TOUCH) {
                    startDrag(downPosition);
                } else {
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition != INVALID_POSITION) {
                    if (!childrenCancelled) {
                        // The items stop following this touch once it has become a drag.
                        childrenCancelled = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // The cancel ends the grid's and items' own handling of this touch, such
                        // as press state or a click.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    dragTo((int) ev.getX(), (int) ev.getY());
                    // The move is consumed, so the grid does not scroll while an item is held.
                    return true;
                }
                // Before a drag starts, moving past the slop on either axis means a scroll, so the
                // pending long press is dropped.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                if (dragPosition != INVALID_POSITION) {
                    dragPosition = INVALID_POSITION;
                    // Restores the held cell to full opacity.
                    updateFading();
                    // An up after a cancel is swallowed. If the drag started but no move came, no
                    // cancel was sent, so the up still reaches the grid.
                    if (childrenCancelled) {
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag(int position) {
        // A DragAdapter is required because dragTo casts to it.
        if (position == INVALID_POSITION || !(getAdapter() instanceof DragAdapter)) {
            return;
        }
        dragPosition = position;
        childrenCancelled = false;
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps scrolling parents from taking the gesture while an item is held.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        updateFading();
    }

    private void dragTo(int x, int y) {
        int position = pointToPosition(x, y);
        ListAdapter adapter = getAdapter();
        if (position == INVALID_POSITION || position == dragPosition || position >= adapter.getCount()) {
            return;
        }
        DragAdapter dragAdapter = (DragAdapter) adapter;
        // For example, holding position 2 over position 5 calls onDataModelMove(2, 5), and 5
        // becomes the held position. The refresh relayouts the grid, and layoutChildren then fades
        // the new cell.
        dragAdapter.onDataModelMove(dragPosition, position);
        dragPosition = position;
        dragAdapter.notifyDataSetChanged();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // After each layout, recycled children may show other positions, so the fading is
        // recomputed.
        updateFading();
    }

    private void updateFading() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // Child i shows adapter position first + i.
            getChildAt(i).setAlpha(first + i == dragPosition ? 0.5f : 1f);
        }
    }
}
