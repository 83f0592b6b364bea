/*
 * Sends every click that passes ButterKnife's debouncing on to ActivitySearch.onCancel. The
 * clicked view is not used.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelClickListener extends DebouncingOnClickListener {
  final ActivitySearch$$ViewBinder binder;

  final ActivitySearch search;

  SearchCancelClickListener(ActivitySearch$$ViewBinder binder, ActivitySearch search) {
    this.binder = binder;
    this.search = search;
  }

  @Override public void doClick(View p0) {
    search.onCancel();
  }
}
