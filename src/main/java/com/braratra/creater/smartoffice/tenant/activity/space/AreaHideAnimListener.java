/*
 * When the hide animation ends, removes the area list and its background view from the screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AreaHideAnimListener extends AnimatorListenerAdapter {
    final ActivityPolicyTest activity;

    AreaHideAnimListener(ActivityPolicyTest activityPolicyTest) {
        this.activity = activityPolicyTest;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE is set only in onAnimationEnd, so both views stay visible while the animation
        // plays; GONE also frees the space they took in the layout.
        activity.mLvAreas.setVisibility(View.GONE);
        activity.mVewBg.setVisibility(View.GONE);
    }
}
