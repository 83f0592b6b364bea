/*
 * Connects the release chooser's views. bind stores the required blur wrapper view in mBlurView.
 * It gives the three option views (release activity, launch vote and cancel) debounced click
 * listeners that each call onClicked with the tapped view, which then picks the action by id.
 * unbind clears mBlurView.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityRelease$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.community.ActivityRelease>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
            final T target,
            Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_blur_wrapper, "field 'mBlurView'");
        // The field is a plain View, so no cast step is needed.
        target.mBlurView = view;
        // These three views are looked up only to attach listeners. They are still required, so a
        // missing id fails bind.
        view = finder.findRequiredView(source, R.id.tv_release_activity, "method 'onClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClicked(
                                p0
                        );
                    }

                }
        );
        view = finder.findRequiredView(source, R.id.tv_launch_vote, "method 'onClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClicked(
                                p0
                        );
                    }

                }
        );
        view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClicked(
                                p0
                        );
                    }

                }
        );
    }
    /**
     * mBlurView is the only field, so it is the only reference cleared.
     */
    @Override
    public void unbind(T target) {
        target.mBlurView = null;
    }
}
