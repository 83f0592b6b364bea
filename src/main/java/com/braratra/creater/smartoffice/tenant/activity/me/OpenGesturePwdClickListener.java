/*
 * Passes the clicked view to ActivityOpenGesturePwd.onClicked after ButterKnife's debounce, the
 * same call OpenGesturePwdClickAltListener makes. Taps arriving before re-enabling are ignored.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenGesturePwdClickListener
  extends DebouncingOnClickListener
{
  final ActivityOpenGesturePwd$$ViewBinder binder;
  final ActivityOpenGesturePwd pwd;
  
  OpenGesturePwdClickListener(ActivityOpenGesturePwd$$ViewBinder binder, ActivityOpenGesturePwd pwd)
  {
    this.binder = binder;
    this.pwd = pwd;
  }
  
  @Override
  public void doClick(View view)
  {
    pwd.onClicked(view);
  }
}
