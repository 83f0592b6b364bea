/*
 * Binds the activity's mIvLoginBg and mIvBack ImageView fields to the views R.id.iv_login_bg and
 * R.id.iv_back through ButterKnife's Finder, which reports the quoted field name if a view is
 * missing. unbind nulls both fields so the activity stops referring to those views.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class LLActivityLogin$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvLoginBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_login_bg, "field 'mIvLoginBg'"), R.id.iv_login_bg, "field 'mIvLoginBg'");
        target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    }

    @Override
    public void unbind(T target) {
        target.mIvLoginBg = null;
        target.mIvBack = null;
    }
}
