/*
 * Binds PopupSharePanel's views from a finder source. It stores three views into the panel's
 * fields and attaches a separate click listener to each of five views, whose descriptions name
 * onShare. unbind clears only the three fields and leaves the listeners on the views.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class PopupSharePanel$$ViewBinder<T extends PopupSharePanel> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the failure message when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_inform, "field 'mTvInform' and method 'onShare'");
        target.mTvInform = finder.castView(view, R.id.tv_inform, "field 'mTvInform'");
        view.setOnClickListener(new SharePanelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_cancel_share, "field 'mBtnCancel' and method 'onShare'");
        target.mBtnCancel = finder.castView(view, R.id.btn_cancel_share, "field 'mBtnCancel'");
        view.setOnClickListener(new PopupShareClickListener(this, target));
        // The share title view gets only a field and no click listener.
        target.mTvShareTitle = finder.castView(finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'"), R.id.tv_share_title, "field 'mTvShareTitle'");
        view = finder.findRequiredView(source, R.id.tv_share_wechat_friends, "method 'onShare'");
        view.setOnClickListener(new PopupShareClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.tv_share_qq_friends, "method 'onShare'");
        view.setOnClickListener(new PopupShareClickListener3(this, target));
        view = finder.findRequiredView(source, R.id.tv_share_wechat_moments, "method 'onShare'");
        view.setOnClickListener(new PopupShareClickListener4(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.mTvInform = null;
        target.mBtnCancel = null;
        target.mTvShareTitle = null;
    }
}
