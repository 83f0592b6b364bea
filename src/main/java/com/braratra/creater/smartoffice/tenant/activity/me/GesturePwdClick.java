/*
 * Calls ActivityGesturePwd.onClicked on a debounced click with no arguments, so every view bound
 * to this listener triggers the same handler in the same way.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GesturePwdClick extends DebouncingOnClickListener {
  final ActivityGesturePwd$$ViewBinder viewBinder;
  final ActivityGesturePwd pwd;

  GesturePwdClick(ActivityGesturePwd$$ViewBinder viewBinder, ActivityGesturePwd pwd) {
    this.viewBinder = viewBinder;
    this.pwd = pwd;
  }

  @Override
  public void doClick(View view) {
    pwd.onClicked();
  }
}
