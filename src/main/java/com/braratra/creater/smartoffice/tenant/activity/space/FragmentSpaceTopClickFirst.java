/*
 * Passes a debounced click to FragmentSpace.onTopClick with the clicked view, so that one handler
 * can branch on which top view fired.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentSpaceTopClickFirst extends DebouncingOnClickListener {
  final FragmentSpace$$ViewBinder binder;
  final FragmentSpace space;

  FragmentSpaceTopClickFirst(FragmentSpace$$ViewBinder binder, FragmentSpace space) {
    this.binder = binder;
    this.space = space;
  }

  @Override public void doClick(View view) {
    // Only clicks that pass the debouncing base class reach this call.
    space.onTopClick(view);
  }
}
