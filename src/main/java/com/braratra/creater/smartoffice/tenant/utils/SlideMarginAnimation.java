/*
 * Slides a view in or out of a LinearLayout over 500 ms by animating its bottom margin between
 * minus its measured height and zero. Direction 0 reveals the view; any other value hides it and
 * sets it GONE at the end.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class SlideMarginAnimation extends Animation {
    private int measuredHeight;
    private View target;
    private LinearLayout.LayoutParams params;
    private int direction;

    public SlideMarginAnimation(View view, int i) {
        this.setDuration(500L);
        this.target = view;
        // Read once here, so the view must already be measured; a height of 0 turns the slide into
        // no movement.
        this.measuredHeight = this.target.getMeasuredHeight();
        this.params = (LinearLayout.LayoutParams)view.getLayoutParams();
        this.direction = i;
        // Direction 0 starts pushed fully out by its own height; other directions start at margin
        // 0, fully shown.
        if(this.direction == 0) {
            this.params.bottomMargin = -this.measuredHeight;
        } else {
            this.params.bottomMargin = 0;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if(interpolatedTime < 1.0F) {
            if(this.direction == 0) {
                // With a height of 200 at time 0.25, for example: −200 + 50 = −150.
                this.params.bottomMargin = -this.measuredHeight + (int) ((float) this.measuredHeight * interpolatedTime);
            } else {
                // With the same height at 0.25 this gives −50, heading toward −200.
                this.params.bottomMargin = -((int) ((float) this.measuredHeight * interpolatedTime));
            }
        } else {
            // The last frame snaps to the exact end margin, so no pixel is left over from the int
            // truncation above.
            if(this.direction == 0) {
                this.params.bottomMargin = 0;
            } else {
                this.params.bottomMargin = -this.measuredHeight;
                this.target.setVisibility(View.GONE);
            }
        }
        // The margin is changed on the params object in place, and a layout request is what makes
        // it take effect.
        this.target.requestLayout();
    }
}
