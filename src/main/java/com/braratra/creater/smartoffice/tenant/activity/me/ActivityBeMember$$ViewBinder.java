/*
 * Binds the invite-code field of the membership screen and attaches a click listener to the submit
 * button; unbind clears the field again.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityBeMember$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityBeMember> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
    // The submit button is found only to attach BeMemberClick and is not stored, so unbind leaves
    // it alone.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClicked'");
    view.setOnClickListener(new BeMemberClick(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mEtInviteCode = null;
  }
}
