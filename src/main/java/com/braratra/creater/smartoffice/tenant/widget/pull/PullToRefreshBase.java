/*
 * Stacks a header loading row, a wrapper holding the list or grid built by the subclass, and a
 * footer loading row, with negative padding hiding both rows. The view's own scrollY brings them
 * in: negative for the header, positive for the footer. Touch handling decides when a vertical
 * drag belongs to the pull rather than the list, and pullEvent maps finger distance to scrollY and
 * to the pull or release state. A release past the row height enters the refreshing state and
 * calls the listener. Touches are ignored until onRefreshComplete resets the state and animates
 * back to zero, and a scroll listener on the list detects its end for loading more.
 */
package com.braratra.creater.smartoffice.tenant.widget.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * A list (or grid) that refreshes when pulled down from its top and loads more at its end.
 * <p>
 * Modes: 1 pull down, 2 pull up, 3 both. getCurrentMode tells which end started the running
 * refresh: 1 for a pull down, 2 for a pull up or for reaching the last item. A pull past the
 * header's height and released calls OnRefreshListener.onRefresh; the header then shows a
 * progress until onRefreshComplete. With setFooter(true) the list's own footer row does the
 * loading at the end: a pull up is not followed, and OnLastItemVisibleListener is called (in
 * mode 2) when a scroll comes to rest with the last item in view.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends LinearLayout implements
        AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /**
     * Modes are bit flags: pull down is bit 1 and pull up bit 2, so MODE_BOTH passes both checks
     * in onInterceptTouchEvent.
     */
    public static final int MODE_PULL_DOWN_TO_REFRESH = 1;
    public static final int MODE_PULL_UP_TO_REFRESH = 2;
    public static final int MODE_BOTH = 3;

    /**
     * Shared with LoadingView.setState, which picks the label and the progress visibility from
     * them.
     */
    private static final int STATE_RESET = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    /** The content moves half as far as the finger. */
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final LoadingView headerView;
    private final LoadingView footerView;
    /**
     * Height of each loading row in px (60dp); it is also the scroll that shows a whole row and
     * the threshold for the release state.
     */
    private final int loadingHeight;
    private final int touchSlop;

    private int mode = MODE_PULL_DOWN_TO_REFRESH;
    /**
     * The end the current gesture or refresh uses, either MODE_PULL_DOWN_TO_REFRESH or
     * MODE_PULL_UP_TO_REFRESH, never MODE_BOTH.
     */
    private int currentMode = MODE_PULL_DOWN_TO_REFRESH;
    private int state = STATE_RESET;
    private boolean useFooter;
    /**
     * Set when onLastItemVisible is called and cleared by onRefreshComplete or
     * setRefreshingInternal, so a list resting at its end triggers one load at a time.
     */
    private boolean loadingMore;
    private boolean lastItemVisible;
    private boolean beingDragged;
    private float initialX;
    private float initialY;
    /**
     * Updated only on down, when a drag starts and on each move during a drag, so before a drag
     * starts the move distance is measured from the down point.
     */
    private float lastY;
    private ValueAnimator scrollAnimator;
    private OnRefreshListener onRefreshListener;
    private OnLastItemVisibleListener onLastItemVisibleListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        headerView = new LoadingView(context, "Pull to refresh", "Release to refresh");
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));

        // The inner view takes the list attributes of the layout (divider, selector, columns...),
        // but not this view's id or visibility.
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(VISIBLE);
        refreshableView.setOnScrollListener(this);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the list fill what the two fixed-height rows leave.
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footerView = new LoadingView(context, "Pull up to load more", "Release to load more");
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, loadingHeight));

        // Both loading views sit just outside the visible area; pulling scrolls them in.
        setPadding(0, -loadingHeight, 0, -loadingHeight);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Mode 2 alone starts at the bottom end; modes 1 and 3 start at the top.
        currentMode = mode == MODE_PULL_UP_TO_REFRESH ? MODE_PULL_UP_TO_REFRESH : MODE_PULL_DOWN_TO_REFRESH;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    /** True: the list loads more through its own footer row when its end is reached. */
    public void setFooter(boolean useFooter) {
        this.useFooter = useFooter;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    /** The label the header shows while it is being pulled. */
    public void setPullLabel(String pullLabel) {
        headerView.pullLabel = pullLabel;
        // In the release and refreshing states the header shows another text, so the new label is
        // applied only while it is the one on screen.
        if (state == STATE_RESET || state == STATE_PULL) {
            headerView.setState(state);
        }
    }

    /** Shows emptyView in place of the list while its adapter is empty. */
    public void setEmptyView(View emptyView) {
        // A view has at most one parent, so the empty view is detached before it goes into the
        // wrapper, where the list switches between showing it and showing itself.
        ViewParent parent = emptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(emptyView);
        }
        refreshableViewWrapper.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        refreshableView.setEmptyView(emptyView);
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** Shows the refreshing state of the current mode's end, without calling the listener. */
    public void setRefreshing() {
        if (state != STATE_REFRESHING) {
            setRefreshingInternal();
        }
    }

    /** Starts a pull-down refresh as if the user had pulled: shows the header and calls onRefresh. */
    public void autoRefresh() {
        if (state == STATE_REFRESHING) {
            return;
        }
        // Forcing the top end makes setRefreshingInternal show the header whatever mode is set.
        currentMode = MODE_PULL_DOWN_TO_REFRESH;
        setRefreshingInternal();
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Scrolls the header into view in its refreshing state; the caller loads by itself. */
    public void autoScroll() {
        if (state == STATE_REFRESHING) {
            return;
        }
        currentMode = MODE_PULL_DOWN_TO_REFRESH;
        setRefreshingInternal();
    }

    /** Ends the running refresh or load: the header goes back out of view. */
    public void onRefreshComplete() {
        // Always scrolls back to 0, also when the state was already reset, as after a load started
        // by the end-of-list listener.
        loadingMore = false;
        if (state != STATE_RESET) {
            state = STATE_RESET;
            headerView.setState(STATE_RESET);
            footerView.setState(STATE_RESET);
        }
        smoothScrollTo(0);
    }

    private void setRefreshingInternal() {
        state = STATE_REFRESHING;
        loadingMore = false;
        if (currentMode == MODE_PULL_DOWN_TO_REFRESH) {
            headerView.setState(STATE_REFRESHING);
            smoothScrollTo(-loadingHeight);
        } else if (!useFooter) {
            footerView.setState(STATE_REFRESHING);
            smoothScrollTo(loadingHeight);
        }
    }

    private void smoothScrollTo(int y) {
        // A running animation is cancelled first, so two animations never drive scrollY at once.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (getScrollY() == y) {
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(getScrollY(), y);
        scrollAnimator.setDuration(200);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        scrollAnimator.start();
    }

    private boolean isAdapterEmpty() {
        Adapter adapter = refreshableView.getAdapter();
        return adapter == null || adapter.isEmpty();
    }

    /**
     * Ready when the first item is the first child and its top is not above the list's top
     * padding, i.e. the list is scrolled fully up; an empty or adapterless list is always ready.
     */
    private boolean isReadyForPullDown() {
        if (isAdapterEmpty()) {
            return true;
        }
        View first = refreshableView.getChildAt(0);
        return refreshableView.getFirstVisiblePosition() == 0 && first != null
                && first.getTop() >= refreshableView.getPaddingTop();
    }

    private boolean isReadyForPullUp() {
        if (isAdapterEmpty()) {
            return true;
        }
        // Mirrors the pull-down check: the last item must be on screen with its bottom within the
        // bottom padding.
        int count = refreshableView.getCount();
        View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
        return refreshableView.getLastVisiblePosition() == count - 1 && last != null
                && last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing nothing is taken, so the list scrolls freely and no second refresh can
        // start.
        if (state == STATE_REFRESHING || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                float dx = event.getX() - initialX;
                // A drag starts only once the vertical move exceeds the touch slop and outweighs
                // the horizontal one, so horizontal swipes stay with the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && (mode & MODE_PULL_DOWN_TO_REFRESH) != 0 && isReadyForPullDown()) {
                        beingDragged = true;
                        currentMode = MODE_PULL_DOWN_TO_REFRESH;
                    } else if (dy < 0 && !useFooter && (mode & MODE_PULL_UP_TO_REFRESH) != 0
                            && isReadyForPullUp()) {
                        beingDragged = true;
                        currentMode = MODE_PULL_UP_TO_REFRESH;
                    }
                    // Resetting initialY here leaves the slop already moved out of the pull, so it
                    // begins at 0.
                    if (beingDragged) {
                        initialY = lastY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        // True takes the rest of the gesture from the list and sends it to onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == STATE_REFRESHING || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. over an empty area.
                initialX = event.getX();
                initialY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    // A touch that began over no child lands here directly; the intercept logic
                    // decides whether this move starts a drag.
                    return onInterceptTouchEvent(event);
                }
                lastY = event.getY();
                pullEvent();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                // ACTION_CANCEL is handled like ACTION_UP: in the release state with a listener
                // set the refresh starts, otherwise both rows reset and the view slides back to 0.
                if (state == STATE_RELEASE && onRefreshListener != null) {
                    setRefreshingInternal();
                    onRefreshListener.onRefresh();
                } else {
                    state = STATE_RESET;
                    headerView.setState(STATE_RESET);
                    footerView.setState(STATE_RESET);
                    smoothScrollTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void pullEvent() {
        int scrollY;
        LoadingView loadingView;
        if (currentMode == MODE_PULL_DOWN_TO_REFRESH) {
            // Pulling down makes initialY - lastY negative; min with 0 ignores moves back above
            // the start, and FRICTION halves the rest: 250 px down gives -125.
            scrollY = Math.round(Math.min(initialY - lastY, 0) / FRICTION);
            loadingView = headerView;
        } else {
            // Mirrored for the bottom end: only upward moves count, giving a positive scrollY.
            scrollY = Math.round(Math.max(initialY - lastY, 0) / FRICTION);
            loadingView = footerView;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scrollTo(0, scrollY);
        // With a 120 px row, 250 px of finger travel gives 125 and so release, while 200 px gives
        // 100 and stays pull.
        int newState = Math.abs(scrollY) > loadingHeight ? STATE_RELEASE : STATE_PULL;
        // The label changes only on a change of state, not on every move.
        if (newState != state) {
            state = newState;
            loadingView.setState(newState);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when the list stops scrolling with its end in view and no pull or refresh is
        // running; the mode and the setFooter flag take no part in this check.
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null
                && state == STATE_RESET && !loadingMore) {
            loadingMore = true;
            // getCurrentMode then reports the bottom end for this load.
            currentMode = MODE_PULL_UP_TO_REFRESH;
            onLastItemVisibleListener.onLastItemVisible();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts as true one item before the very end: with 20 items, first 15 and 4 visible, 19
        // >= 19 holds although the 20th is not on screen.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
    }

    /** The header or footer: a progress and a label for the pull, release and refreshing states. */
    private static class LoadingView extends LinearLayout {
        private final ProgressBar progress;
        private final TextView label;
        /**
         * Not final and package-visible so setPullLabel can replace it.
         */
        String pullLabel;
        private final String releaseLabel;

        LoadingView(Context context, String pullLabel, String releaseLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setVisibility(GONE);
            addView(progress);
            label = new TextView(context);
            label.setTextColor(0xFF999999);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            label.setPadding(padding, 0, 0, 0);
            addView(label);
            setState(STATE_RESET);
        }

        void setState(int state) {
            // The progress shows only while refreshing; the label is the release text in
            // STATE_RELEASE and the pull text otherwise.
            progress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            if (state == STATE_REFRESHING) {
                label.setText(R.string.txt_loading_tip);
            } else {
                label.setText(state == STATE_RELEASE ? releaseLabel : pullLabel);
            }
        }
    }
}
