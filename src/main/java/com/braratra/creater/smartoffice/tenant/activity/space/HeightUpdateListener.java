/*
 * Sets each animation frame's value as the height of one view, so the view's height changes step
 * by step as the animator runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ActivityPolicyTest activity;
    final View view;

    HeightUpdateListener(ActivityPolicyTest activityPolicyTest, View view) {
        this.activity = activityPolicyTest;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, as ValueAnimator.ofInt produces; an animator of
        // any other value type throws ClassCastException here.
        int val = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = val;
        // Setting the params back asks for a new layout; changing params.height alone would not
        // redraw the view at its new height.
        view.setLayoutParams(params);
    }
}
