/*
 * Wires the bind-mobile screen's views to ActivityBindMobile. bind looks up each required view by
 * id in source, casts it into the matching target field, and attaches click listeners to the
 * verify-code and submit views; unbind clears the fields again.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

public class ActivityBindMobile$$ViewBinder<T extends ActivityBindMobile> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_bind_mobile, "field 'mEtBindMobile'");
    target.mEtBindMobile = finder.castView(view, R.id.et_bind_mobile, "field 'mEtBindMobile'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    // The verify-code view is both a stored field and a click source, so the same found view gets
    // the listener after the cast.
    view = finder.findRequiredView(source, R.id.tv_bind_verify_code, "field 'mTvBindVerifyCode' and method 'onBindMobile'");
    target.mTvBindVerifyCode = finder.castView(view, R.id.tv_bind_verify_code, "field 'mTvBindVerifyCode'");
    view.setOnClickListener(new BindMobileClickListener(this, target));
    // The submit view only receives a listener and is never stored on the target.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onBindMobile'");
    view.setOnClickListener(new BindMobileClickListener2(this, target));
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEtBindMobile = null;
    target.mEtVerifyCode = null;
    target.mTvAgreement = null;
    target.mTvBindVerifyCode = null;
  }
}
