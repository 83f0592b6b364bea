/*
 * Wires ActivitySrgjMessage's three view fields to their layout views and attaches the submit
 * click listener. bind looks up each id in source, and unbind clears the fields again.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySrgjMessage$$ViewBinder<T extends ActivitySrgjMessage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so a
        // layout without these views stops binding here.
        view = finder.findRequiredView(source, R.id.tv_sender_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_sender_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_contact_mobile, "field 'mTvMobile'");
        target.mTvMobile = finder.castView(view, R.id.tv_contact_mobile, "field 'mTvMobile'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.tv_sumbit, "method 'onMsg'");
        view.setOnClickListener(new SrgjMessageClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on its view.
        target.mTvName = null;
        target.mTvMobile = null;
        target.mEtContent = null;
    }
}
