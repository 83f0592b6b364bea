/*
 * Debounced click forwarder into FragmentResources.onChoose; since every ResourcesChoose listener
 * calls the same method, the passed view is what tells the clicks apart.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResourcesChooseThirdClickListener extends DebouncingOnClickListener {
  private final FragmentResources$$ViewBinder binder;

  private final FragmentResources resources;

  ResourcesChooseThirdClickListener(FragmentResources$$ViewBinder binder, FragmentResources resources) {
    this.binder = binder;
    this.resources = resources;
  }

  @Override
  public void doClick(View view) {
    resources.onChoose(view);
  }
}
