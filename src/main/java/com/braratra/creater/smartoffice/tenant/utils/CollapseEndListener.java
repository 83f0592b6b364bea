/*
 * Finishes an ExpandableSection collapse. When the height animation ends, it hides the animated
 * view and the section's state, first and second views, so the next toggle sees the state view
 * gone and expands.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseEndListener extends AnimatorListenerAdapter {
    final ExpandableSection owner;
    final View view;

    CollapseEndListener(ExpandableSection owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        owner.stateView.setVisibility(View.GONE);
        owner.firstView.setVisibility(View.GONE);
        owner.secondView.setVisibility(View.GONE);
    }
}
