/*
 * Debounced click that passes its view to ActivityMySpace.onEpCode. MySpaceEpCodeSecondListener
 * makes the same call, so two bound views share this handler and differ only in the view passed.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceEpCodeListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceEpCodeListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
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
