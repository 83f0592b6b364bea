/*
 * Triggers ActivityNewServiceRequest.toUploadImg on a debounced click. Clicks that arrive before
 * ButterKnife's DebouncingOnClickListener re-enables are dropped, so quick repeated taps on this
 * view make one call.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewRequestUploadImgListener
  extends DebouncingOnClickListener
{
  final ActivityNewServiceRequest$$ViewBinder binder;
  final ActivityNewServiceRequest request;
  
  NewRequestUploadImgListener(ActivityNewServiceRequest$$ViewBinder binder, ActivityNewServiceRequest request)
  {
    this.binder = binder;
    this.request = request;
  }
  
  @Override
  public void doClick(View view)
  {
    request.toUploadImg();
  }
}
