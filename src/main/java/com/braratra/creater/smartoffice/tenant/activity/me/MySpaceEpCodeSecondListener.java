/*
 * Second debounced entry to ActivityMySpace.onEpCode, matching MySpaceEpCodeListener. Each
 * forwards its own clicked view, and ButterKnife's debouncing keeps rapid taps from calling
 * onEpCode repeatedly.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceEpCodeSecondListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceEpCodeSecondListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
  {
    this.binder = binder;
    this.space = space;
  }
  
  @Override
  public void doClick(View view)
  {
    space.onEpCode(view);
  }
}
