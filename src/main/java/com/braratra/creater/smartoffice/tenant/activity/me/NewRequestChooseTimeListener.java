/*
 * Invokes ActivityNewServiceRequest.toChooseSvcTime on a debounced click. Extra taps arriving
 * before ButterKnife's DebouncingOnClickListener re-enables are ignored, so one quick double tap
 * calls the chooser a single time.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewRequestChooseTimeListener
  extends DebouncingOnClickListener
{
  final ActivityNewServiceRequest$$ViewBinder binder;
  final ActivityNewServiceRequest request;
  
  NewRequestChooseTimeListener(ActivityNewServiceRequest$$ViewBinder binder, ActivityNewServiceRequest request)
  {
    this.binder = binder;
    this.request = request;
  }
  
  @Override
  public void doClick(View view)
  {
    request.toChooseSvcTime();
  }
}
