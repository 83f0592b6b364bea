/*
 * Calls ActivityPersonalCenter.toModifyPwd on a debounced click. ButterKnife's
 * DebouncingOnClickListener swallows clicks made before it re-enables, so rapid taps produce a
 * single call to the activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterPwdListener
  extends DebouncingOnClickListener
{
  final ActivityPersonalCenter$$ViewBinder binder;
  final ActivityPersonalCenter center;
  
  PersonalCenterPwdListener(ActivityPersonalCenter$$ViewBinder binder, ActivityPersonalCenter center)
  {
    this.binder = binder;
    this.center = center;
  }
  
  @Override
  public void doClick(View view)
  {
    center.toModifyPwd();
  }
}
