/*
 * Sends a debounced click on the cafe-in-use indicator of FragmentResourcesRevision to
 * toCafeUsing, which opens ActivityCafeUsing; FragmentResourcesRevision$$ViewBinder attaches it to
 * rl_cafe_using_indicator_wrapper.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafeUsingClickListener extends DebouncingOnClickListener {
  private final FragmentResourcesRevision$$ViewBinder binder;

  private final FragmentResourcesRevision revision;

  CafeUsingClickListener(FragmentResourcesRevision$$ViewBinder binder,
      FragmentResourcesRevision revision) {
    this.binder = binder;
    this.revision = revision;
  }

  @Override
  public void doClick(View view) {
    revision.toCafeUsing();
  }
}
