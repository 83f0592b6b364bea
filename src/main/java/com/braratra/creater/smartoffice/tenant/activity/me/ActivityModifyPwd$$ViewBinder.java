/*
 * Generated ButterKnife binder for ActivityModifyPwd. bind finds the three password fields and the
 * old-password divider, casting the fields to LLEditText, and unbind sets all four references back
 * to null. Every lookup is required, so the layout must define each id even when the activity
 * later hides the old-password field and line.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

public class ActivityModifyPwd$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyPwd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'mEtOldPwd'");
    // castView fails if the view that was found is not an LLEditText.
    target.mEtOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'mEtOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'");
    target.mEtNewPwdAgain = finder.castView(view, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'");
    view = finder.findRequiredView(source, R.id.line_old_pwd, "field 'mLineOldPwd'");
    target.mLineOldPwd = view;
  }

  @Override public void unbind(T target) {
    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtNewPwdAgain = null;
    target.mLineOldPwd = null;
  }
}
