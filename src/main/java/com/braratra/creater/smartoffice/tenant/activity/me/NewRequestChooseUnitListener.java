/*
 * Invokes ActivityNewServiceRequest.toChooseSvcUnit on a debounced click. Taps that come before
 * ButterKnife's DebouncingOnClickListener re-enables clicking are discarded, so the activity is
 * called once per quick tap sequence.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewRequestChooseUnitListener
  extends DebouncingOnClickListener
{
  final ActivityNewServiceRequest$$ViewBinder binder;
  final ActivityNewServiceRequest request;
  
  NewRequestChooseUnitListener(ActivityNewServiceRequest$$ViewBinder binder, ActivityNewServiceRequest request)
  {
    this.binder = binder;
    this.request = request;
  }
  
  @Override
  public void doClick(View view)
  {
    request.toChooseSvcUnit();
  }
}
