/*
 * Wires ActivityFindPwd to its layout. bind looks up seven required views, casts and stores six of
 * them in the activity's fields, and attaches click listeners to the verify-code text view and the
 * submit button. unbind nulls those six fields again.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

public class ActivityFindPwd$$ViewBinder<T extends ActivityFindPwd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account_mobile, "field 'mEtAccountMobile'");
    target.mEtAccountMobile = (LLEditText) finder.castView(view, R.id.et_account_mobile, "field 'mEtAccountMobile'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerCode'");
    target.mEtVerCode = (LLEditText) finder.castView(view, R.id.et_verify_code, "field 'mEtVerCode'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = (LLEditText) finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'");
    target.mEtNewPwdAgain = (LLEditText) finder.castView(view, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'");
    // The verify-code view is both stored and given a listener, so the same View reference serves
    // the cast and the setOnClickListener call.
    view = finder.findRequiredView(source, R.id.tv_get_verify_code, "field 'mTvGetVerCode' and method 'getVerifyCode'");
    target.mTvGetVerCode = (TextView) finder.castView(view, R.id.tv_get_verify_code, "field 'mTvGetVerCode'");
    view.setOnClickListener(
      new FindPwdVerifyCodeListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_find_pwd_tips, "field 'mTvFindPwdTips'");
    target.mTvFindPwdTips = (TextView) finder.castView(view, R.id.tv_find_pwd_tips, "field 'mTvFindPwdTips'");
    // The submit button is looked up only for its listener and no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'resetPwd'");
    view.setOnClickListener(
      new FindPwdResetListener(this, target));
  }

  /**
   * unbind clears only the stored fields; it does not remove the listeners set in bind.
   */
  @Override public void unbind(T target) {
    target.mEtAccountMobile = null;
    target.mEtVerCode = null;
    target.mEtNewPwd = null;
    target.mEtNewPwdAgain = null;
    target.mTvGetVerCode = null;
    target.mTvFindPwdTips = null;
  }
}
