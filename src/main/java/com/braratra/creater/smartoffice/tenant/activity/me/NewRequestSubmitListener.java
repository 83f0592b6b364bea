/*
 * Triggers ActivityNewServiceRequest.toSubmitSr on a debounced click. ButterKnife's
 * DebouncingOnClickListener ignores taps that arrive before it re-enables, so a fast double tap on
 * this view makes one call.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewRequestSubmitListener
  extends DebouncingOnClickListener
{
  final ActivityNewServiceRequest$$ViewBinder binder;
  final ActivityNewServiceRequest request;
  
  NewRequestSubmitListener(ActivityNewServiceRequest$$ViewBinder binder, ActivityNewServiceRequest request)
  {
    this.binder = binder;
    this.request = request;
  }
  
  @Override
  public void doClick(View view)
  {
    request.toSubmitSr();
  }
}
