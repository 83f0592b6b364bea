/*
 * Hands a debounced click to FragmentAll.onMore with the tapped view, so several views bound to it
 * share one handler and repeated taps collapse.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentAllMoreClickListenerThree extends DebouncingOnClickListener {
  final FragmentAll$$ViewBinder binder;

  final FragmentAll fragment;

  FragmentAllMoreClickListenerThree(FragmentAll$$ViewBinder binder, FragmentAll fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View p0) {
    fragment.onMore(p0);
  }
}
