/*
 * Calls FragmentMe.toCooper on a debounced click and drops the clicked view; the binder is kept
 * alongside the fragment, but doClick reads only the fragment.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentMeCooperClick extends DebouncingOnClickListener {
  final FragmentMe$$ViewBinder viewBinder;
  final FragmentMe fragment;

  FragmentMeCooperClick(FragmentMe$$ViewBinder viewBinder, FragmentMe fragment) {
    this.viewBinder = viewBinder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toCooper();
  }
}
