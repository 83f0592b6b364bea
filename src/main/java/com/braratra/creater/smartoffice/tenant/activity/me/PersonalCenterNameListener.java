/*
 * Calls ActivityPersonalCenter.toModifyName on a debounced click. Repeat taps arriving before
 * ButterKnife's DebouncingOnClickListener re-enables are ignored, so the method runs once per
 * quick tap burst.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterNameListener
  extends DebouncingOnClickListener
{
  final ActivityPersonalCenter$$ViewBinder binder;
  final ActivityPersonalCenter center;
  
  PersonalCenterNameListener(ActivityPersonalCenter$$ViewBinder binder, ActivityPersonalCenter center)
  {
    this.binder = binder;
    this.center = center;
  }
  
  @Override
  public void doClick(View view)
  {
    center.toModifyName();
  }
}
