/*
 * Calls ActivityServiceRequestDetail.toCancelSr on a debounced tap, without passing the view. The
 * ButterKnife base class ignores further taps until the re-enable task it posts has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceRequestDetailCancelClick extends DebouncingOnClickListener {
  final ActivityServiceRequestDetail$$ViewBinder binder;

  final ActivityServiceRequestDetail detail;

  ServiceRequestDetailCancelClick(ActivityServiceRequestDetail$$ViewBinder binder, ActivityServiceRequestDetail detail) {
    this.binder = binder;
    this.detail = detail;
  }

  @Override
  public void doClick(View view) {
    detail.toCancelSr();
  }
}
