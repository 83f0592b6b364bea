/*
 * Calls ActivityMySpace.toAddNewMember on a debounced click. ButterKnife's
 * DebouncingOnClickListener swallows taps that arrive before it re-enables, so a quick double tap
 * invokes it once.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceAddMemberListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceAddMemberListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
  {
    this.binder = binder;
    this.space = space;
  }
  
  @Override
  public void doClick(View view)
  {
    space.toAddNewMember();
  }
}
