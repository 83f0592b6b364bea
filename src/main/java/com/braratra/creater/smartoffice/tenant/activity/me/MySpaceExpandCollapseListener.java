/*
 * Calls ActivityMySpace.toExpandOrCollapse on a debounced click. ButterKnife's
 * DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a double tap does
 * not call it twice.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySpaceExpandCollapseListener
  extends DebouncingOnClickListener
{
  final ActivityMySpace$$ViewBinder binder;
  final ActivityMySpace space;
  
  MySpaceExpandCollapseListener(ActivityMySpace$$ViewBinder binder, ActivityMySpace space)
  {
    this.binder = binder;
    this.space = space;
  }
  
  @Override
  public void doClick(View view)
  {
    space.toExpandOrCollapse();
  }
}
