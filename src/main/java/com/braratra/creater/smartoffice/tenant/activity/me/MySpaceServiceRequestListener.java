/*
 * Forwards the clicked view to ActivityMySpace.toServiceRequest after ButterKnife's debounce.
 * Clicks arriving before the listener re-enables are discarded, so fast repeated taps produce a
 * single call.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceServiceRequestListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceServiceRequestListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
  {
    this.binder = binder;
    this.space = space;
  }
  
  @Override
  public void doClick(View view)
  {
    space.toServiceRequest(view);
  }
}
