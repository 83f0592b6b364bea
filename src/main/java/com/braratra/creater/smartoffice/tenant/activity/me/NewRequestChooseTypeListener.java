/*
 * Invokes ActivityNewServiceRequest.toChooseSvcType on a debounced click. ButterKnife's
 * DebouncingOnClickListener swallows clicks made before it re-enables, so rapid repeated taps
 * produce one call to the activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewRequestChooseTypeListener
  extends DebouncingOnClickListener
{
  final ActivityNewServiceRequest$$ViewBinder binder;
  final ActivityNewServiceRequest request;
  
  NewRequestChooseTypeListener(ActivityNewServiceRequest$$ViewBinder binder, ActivityNewServiceRequest request)
  {
    this.binder = binder;
    this.request = request;
  }
  
  @Override
  public void doClick(View view)
  {
    request.toChooseSvcType();
  }
}
