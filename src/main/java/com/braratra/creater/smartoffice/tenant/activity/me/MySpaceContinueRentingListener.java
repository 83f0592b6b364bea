/*
 * Invokes ActivityMySpace.toContinueRenting from a debounced click. Taps arriving before
 * ButterKnife's DebouncingOnClickListener re-enables clicking are ignored, so the action starts at
 * most once per tap.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceContinueRentingListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceContinueRentingListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
  {
    this.binder = binder;
    this.space = space;
  }
  
  @Override
  public void doClick(View view)
  {
    space.toContinueRenting();
  }
}
