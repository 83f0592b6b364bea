/*
 * Animates a ScrollView section open and shut. toggle rotates an arrow, then either grows the
 * scroll view's height from 0 to expandedHeight or shrinks it from its current height to 0.
 * stateView's visibility serves as the open/closed flag: expand makes it visible at once, and
 * CollapseEndListener hides it only when the collapse animation ends. HeightUpdateListener applies
 * each frame's height.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.braratra.creater.smartoffice.tenant.R;

public class ExpandableSection {
    /**
     * Target height in pixels; a size of zero or less at construction falls back to the height_200
     * dimension.
     */
    private int expandedHeight;
    private ScrollView scrollView;
    private View arrowView;
    /**
     * Package-private so that CollapseEndListener can hide them after a collapse.
     */
    final View firstView, secondView, stateView;
    private RotateAnimation arrowAnimation;

    public ExpandableSection(Context context, ScrollView scrollView, View arrowView, View firstView, View secondView, View stateView, int size) {
        this.scrollView = scrollView;
        this.arrowView = arrowView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.stateView = stateView;
        if (size <= 0) {
            this.expandedHeight = context.getResources().getDimensionPixelOffset(R.dimen.height_200);
        } else {
            this.expandedHeight = size;
        }
    }

    public void toggle() {
        rotateArrow();
        // During a running collapse stateView is still visible, so toggling then starts another
        // collapse from the current height.
        if (stateView.getVisibility() == View.VISIBLE) {
            collapse((View) scrollView);
        } else {
            expand(scrollView);
        }
    }

    private void rotateArrow() {
        // toggle calls this before visibility changes, so an open section rotates the arrow back
        // from 180 to 0 degrees and a closed one from 0 to 180.
        if (stateView.getVisibility() == View.VISIBLE) {
            arrowAnimation = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            arrowAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        arrowAnimation.setDuration(300);
        arrowAnimation.setInterpolator(new LinearInterpolator());
        arrowAnimation.setRepeatMode(Animation.REVERSE);
        // fillAfter keeps the arrow at its end angle after the 300 ms rotation.
        arrowAnimation.setFillAfter(true);
        arrowView.startAnimation(arrowAnimation);
    }

    private void expand(ScrollView view) {
        stateView.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        view.scrollTo(0, 0);
        // The scroll view must sit in a FrameLayout, or this cast throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.height = expandedHeight;
        view.setLayoutParams(params);

        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
        // With expandedHeight 400, for example, the height climbs from 0 to 400 over 300 ms.
        ValueAnimator animator = createHeightAnimator(view, 0, expandedHeight);
        animator.start();
    }

    private void collapse(View view) {
        // Starts from the view's laid-out height, so a section that is partly expanded shrinks
        // from wherever it had reached.
        ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
        animator.addListener(new CollapseEndListener(this, view));
        animator.start();
    }

    private ValueAnimator createHeightAnimator(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(300);
        animator.addUpdateListener(new HeightUpdateListener(this, view));
        return animator;
    }
}
