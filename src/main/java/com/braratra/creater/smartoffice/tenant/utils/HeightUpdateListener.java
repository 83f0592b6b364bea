/*
 * Applies each animated integer as the view's layout height and reassigns the params, which
 * requests a new layout so the change shows on every frame.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ExpandableSection owner;
    final View view;

    HeightUpdateListener(ExpandableSection owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // ExpandableSection builds the animator with ValueAnimator.ofInt, so the animated value is
        // an Integer.
        int value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
    }
}
