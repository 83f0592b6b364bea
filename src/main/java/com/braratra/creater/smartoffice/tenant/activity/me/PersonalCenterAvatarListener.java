/*
 * Calls ActivityPersonalCenter.toModifyAvatar on a debounced click. ButterKnife's
 * DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick double tap
 * opens the flow once.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalCenterAvatarListener
  extends DebouncingOnClickListener
{
  final ActivityPersonalCenter$$ViewBinder binder;
  final ActivityPersonalCenter center;
  
  PersonalCenterAvatarListener(ActivityPersonalCenter$$ViewBinder binder, ActivityPersonalCenter center)
  {
    this.binder = binder;
    this.center = center;
  }
  
  @Override
  public void doClick(View view)
  {
    center.toModifyAvatar();
  }
}
