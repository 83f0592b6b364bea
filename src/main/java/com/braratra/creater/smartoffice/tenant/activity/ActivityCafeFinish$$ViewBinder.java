/*
 * Binds ActivityCafeFinish: it requires the dialog_confirm view in source and attaches a click
 * listener, whose description names yesIKnow as the handler. unbind has no fields to clear.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityCafeFinish$$ViewBinder<T extends ActivityCafeFinish> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_confirm, "method 'yesIKnow'");
    view.setOnClickListener(new CafeFinishClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
