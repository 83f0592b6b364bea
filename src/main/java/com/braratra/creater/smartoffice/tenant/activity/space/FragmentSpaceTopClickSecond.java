/*
 * Passes a debounced click on a second top view to the same FragmentSpace.onTopClick handler as
 * the first listener.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentSpaceTopClickSecond extends DebouncingOnClickListener {
  final FragmentSpace$$ViewBinder binder;
  final FragmentSpace space;

  FragmentSpaceTopClickSecond(FragmentSpace$$ViewBinder binder, FragmentSpace space) {
    this.binder = binder;
    this.space = space;
  }

  @Override public void doClick(View view) {
    // The handler tells this click apart from the first by the view passed here.
    space.onTopClick(view);
  }
}
