/*
 * Attaches click listeners to the phone and message options of the service dialog when ButterKnife
 * binds it. Each option gets its own listener built from this binder and the dialog, and unbind
 * holds nothing to clear.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogSrgj$$ViewBinder<T extends DialogSrgj> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_mobile, "method 'onApply'");
    view.setOnClickListener(new SrgjApplyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_apply_msg, "method 'onApply'");
    view.setOnClickListener(new SrgjApplySecondClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
