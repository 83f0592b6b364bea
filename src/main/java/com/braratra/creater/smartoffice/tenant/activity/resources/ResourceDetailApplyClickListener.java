/*
 * Forwards a debounced click to ActivityResourceDetail.onApply with the clicked view, letting only
 * the first of several rapid taps through to onApply.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResourceDetailApplyClickListener extends DebouncingOnClickListener {
  private final ActivityResourceDetail$$ViewBinder binder;

  private final ActivityResourceDetail detail;

  ResourceDetailApplyClickListener(ActivityResourceDetail$$ViewBinder binder, ActivityResourceDetail detail) {
    this.binder = binder;
    this.detail = detail;
  }

  @Override
  public void doClick(View view) {
    detail.onApply(view);
  }
}
