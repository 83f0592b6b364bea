/*
 * Binds the membership-card screen's two text views and two frame layouts to their fields. Taps on
 * both the back and the edit icons go to the single onBack handler, which tells them apart by view
 * id. unbind nulls the four fields but leaves the listeners on the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityCardNum$$ViewBinder<T extends ActivityCardNum> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with its quoted description when the id is missing, so a
        // layout change that drops one of these ids breaks binding.
        view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
        target.mTvCardNum = finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
        view = finder.findRequiredView(source, R.id.tv_expire_date, "field 'mTvExpireDate'");
        target.mTvExpireDate = finder.castView(view, R.id.tv_expire_date, "field 'mTvExpireDate'");
        view = finder.findRequiredView(source, R.id.fl_card_wrapper, "field 'mFlCardWrapper'");
        target.mFlCardWrapper = finder.castView(view, R.id.fl_card_wrapper, "field 'mFlCardWrapper'");
        view = finder.findRequiredView(source, R.id.fl_root, "field 'mFlRoot'");
        target.mFlRoot = finder.castView(view, R.id.fl_root, "field 'mFlRoot'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBack(v);
            }
        });
        // The description names onBack because the edit icon shares that handler.
        view = finder.findRequiredView(source, R.id.iv_edit, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBack(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mTvCardNum = null;
        target.mTvExpireDate = null;
        target.mFlCardWrapper = null;
        target.mFlRoot = null;
    }
}
