/*
 * Keeps an activity's content view sized to the area above the soft keyboard. attach registers a
 * KeyboardLayoutListener, which calls resizeContent on every layout pass. resizeContent compares
 * the window's visible frame height with the root view height. It shrinks the content when more
 * than a quarter is covered, and otherwise restores the height captured on the first layout.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    private Activity activity;
    private int statusBarHeight;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;

    boolean firstLayout = true;
    View contentView;
    int fullHeight;

    public static void attach(Activity activity) {
        // The caller keeps no reference; the layout listener registered in the constructor holds
        // the instance.
        new SoftKeyboardResizer(activity);
    }

    private SoftKeyboardResizer(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        this.activity = activity;
        // Resizes the first child of the content frame, which is the root of the layout passed to
        // setContentView.
        contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    final void resizeContent() {
        int visibleHeight = computeVisibleHeight();
        // Skips work when the visible height has not changed, since requestLayout triggers another
        // layout pass and another call here.
        if (visibleHeight != lastVisibleHeight) {
            int fullHeight = this.contentView.getRootView().getHeight();
            int heightDifference = fullHeight - visibleHeight;
            // For example, a root of 2000 and a visible height of 1200 give a difference of 800,
            // which is over 500, so the content becomes 1200 (plus the status bar height on KitKat
            // and later).
            if (heightDifference > fullHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.contentParams.height = fullHeight - heightDifference + statusBarHeight;
                } else {
                    this.contentParams.height = fullHeight - heightDifference;
                }
            } else {
                // Smaller differences, such as system bars alone, restore the height captured on
                // the first layout.
                this.contentParams.height = this.fullHeight;
            }
            this.contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // The visible display frame leaves out the areas covered by the keyboard and the system
        // bars.
        return rect.bottom - rect.top;
    }
}
