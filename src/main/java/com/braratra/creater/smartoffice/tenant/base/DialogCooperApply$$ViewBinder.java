/*
 * Wires the two apply options of the cooperation dialog when ButterKnife binds it. Each required
 * view gets its own click listener built from this binder and the dialog, and unbind has no field
 * to clear.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogCooperApply$$ViewBinder<T extends DialogCooperApply> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_mobile, "method 'onApply'");
    view.setOnClickListener(new CooperApplyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_apply_email, "method 'onApply'");
    view.setOnClickListener(new CooperApplyClickListenerAlt(this, target));
  }

  @Override public void unbind(T target) {
  }
}
