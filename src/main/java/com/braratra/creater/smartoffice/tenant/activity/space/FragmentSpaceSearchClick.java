/*
 * Forwards a debounced click on the bound search view to FragmentSpace.onSpaceSearch, which takes
 * no arguments, so the view is not passed on.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentSpaceSearchClick extends DebouncingOnClickListener {
  final FragmentSpace$$ViewBinder binder;
  final FragmentSpace space;

  FragmentSpaceSearchClick(FragmentSpace$$ViewBinder binder, FragmentSpace space) {
    this.binder = binder;
    this.space = space;
  }

  @Override public void doClick(View view) {
    // Rapid repeat taps are dropped by ButterKnife's base class before this call.
    space.onSpaceSearch();
  }
}
