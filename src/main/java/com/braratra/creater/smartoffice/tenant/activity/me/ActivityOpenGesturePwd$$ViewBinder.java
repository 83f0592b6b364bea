/*
 * Binder that wires ActivityOpenGesturePwd's views. bind looks up the error text, the nine-point
 * wrapper and the root layout by id, and casts each into the target's field. It also attaches a
 * separate click listener to the forgot-password and other-account text views. unbind only nulls
 * the three fields, so the listeners stay on their views.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityOpenGesturePwd$$ViewBinder<T extends ActivityOpenGesturePwd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pwd_error, "field 'mTvPwdError'");
    target.mTvPwdError = finder.<TextView>castView(view, R.id.tv_pwd_error, "field 'mTvPwdError'");
    view = finder.findRequiredView(source, R.id.ll_nine_wrapper, "field 'mNineWrapper'");
    target.mNineWrapper = finder.<LinearLayout>castView(view, R.id.ll_nine_wrapper, "field 'mNineWrapper'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.<LinearLayout>castView(view, R.id.ll_root, "field 'mLlRoot'");
    // Both listeners are built from this binder and the target; the "method 'onClicked'" strings
    // only describe the view in the required-view lookup.
    view = finder.findRequiredView(source, R.id.tv_forget_gesture_pwd, "method 'onClicked'");
    view.setOnClickListener(new OpenGesturePwdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_other_account, "method 'onClicked'");
    view.setOnClickListener(new OpenGesturePwdClickAltListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvPwdError = null;
    target.mNineWrapper = null;
    target.mLlRoot = null;
  }
}
