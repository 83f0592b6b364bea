/*
 * Hands the clicked view to ActivityMySpace.toEditCompanyInfo after ButterKnife debouncing.
 * Repeated clicks made before it re-enables are dropped, so a quick double tap results in one
 * call.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceEditCompanyListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceEditCompanyListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
  {
    this.binder = binder;
    this.space = space;
  }
  
  @Override
  public void doClick(View view)
  {
    space.toEditCompanyInfo(view);
  }
}
