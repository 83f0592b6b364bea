/*
 * Forwards each debounced click on the bound view to ActivitySearchActivity.onCancel. The clicked
 * view is ignored, so every bound view triggers the same cancel.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityCancelClickListener extends DebouncingOnClickListener {
  final ActivitySearchActivity$$ViewBinder binder;

  final ActivitySearchActivity activity;

  SearchActivityCancelClickListener(ActivitySearchActivity$$ViewBinder binder,
      ActivitySearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onCancel();
  }
}
