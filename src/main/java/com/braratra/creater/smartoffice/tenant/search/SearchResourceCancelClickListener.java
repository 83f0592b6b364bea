/*
 * Routes each debounced click on the bound view to ActivitySearchResource.onCancel, ignoring which
 * view was tapped.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResourceCancelClickListener extends DebouncingOnClickListener {
  final ActivitySearchResource$$ViewBinder binder;

  final ActivitySearchResource resource;

  SearchResourceCancelClickListener(ActivitySearchResource$$ViewBinder binder,
      ActivitySearchResource resource) {
    this.binder = binder;
    this.resource = resource;
  }

  @Override public void doClick(View p0) {
    resource.onCancel();
  }
}
