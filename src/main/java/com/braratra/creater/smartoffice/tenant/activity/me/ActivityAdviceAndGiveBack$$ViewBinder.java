/*
 * Binds ActivityAdviceAndGiveBack's three view fields and attaches click listeners. The space
 * selector maps to onSpace. The hot line text and the submit view both map to onFeedback, which
 * tells them apart by view id. unbind nulls the three fields only.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityAdviceAndGiveBack$$ViewBinder<T extends ActivityAdviceAndGiveBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_advice_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_advice_content, "field 'mEtContent'");
    // One lookup serves both the field and its listener, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_select_space, "field 'mTvSpace' and method 'onSpace'");
    target.mTvSpace = finder.castView(view, R.id.tv_select_space, "field 'mTvSpace'");
    view.setOnClickListener(new AdviceAndGiveBackSpaceClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_hot_line, "field 'mTvHotLine' and method 'onFeedback'");
    target.mTvHotLine = finder.castView(view, R.id.tv_hot_line, "field 'mTvHotLine'");
    view.setOnClickListener(new AdviceAndGiveBackFeedbackClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onFeedback'");
    view.setOnClickListener(new AdviceAndGiveBackFeedbackTapClick(this, target));
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
    target.mTvSpace = null;
    target.mTvHotLine = null;
  }
}
