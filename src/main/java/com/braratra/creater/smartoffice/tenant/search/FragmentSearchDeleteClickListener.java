/*
 * Turns a debounced click into a call to FragmentActivitySearch.onDelete. The tapped view is
 * dropped, so onDelete cannot tell which bound view fired.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentSearchDeleteClickListener extends DebouncingOnClickListener {
  final FragmentActivitySearch$$ViewBinder binder;

  final FragmentActivitySearch fragment;

  FragmentSearchDeleteClickListener(FragmentActivitySearch$$ViewBinder binder,
      FragmentActivitySearch fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.onDelete();
  }
}
