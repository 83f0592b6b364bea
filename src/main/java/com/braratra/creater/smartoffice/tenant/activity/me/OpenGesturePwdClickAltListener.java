/*
 * Forwards the clicked view to ActivityOpenGesturePwd.onClicked after debouncing.
 * OpenGesturePwdClickListener makes the same call, so both bound views reach one handler, which
 * receives the view itself.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenGesturePwdClickAltListener
  extends DebouncingOnClickListener
{
  final ActivityOpenGesturePwd$$ViewBinder binder;
  final ActivityOpenGesturePwd pwd;
  
  OpenGesturePwdClickAltListener(ActivityOpenGesturePwd$$ViewBinder binder, ActivityOpenGesturePwd pwd)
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
