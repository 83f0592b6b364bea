/*
 * Forwards each click that gets past ButterKnife's debouncing to FragmentAll.onMore and passes on
 * the clicked view, so a quick burst of taps is handled once.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentAllMoreClickListener extends DebouncingOnClickListener {
  final FragmentAll$$ViewBinder binder;

  final FragmentAll fragment;

  FragmentAllMoreClickListener(FragmentAll$$ViewBinder binder, FragmentAll fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.onMore(p0);
  }
}
