/*
 * Calls ActivityMySpace.toMemberApply on a debounced click. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables, so a rapid double tap
 * reaches the activity only once.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceMemberApplyListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceMemberApplyListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
  {
    this.binder = binder;
    this.space = space;
  }
  
  @Override
  public void doClick(View view)
  {
    space.toMemberApply();
  }
}
