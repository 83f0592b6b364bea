/*
 * Forwards a debounced click to FragmentResources.onChoose with the clicked view; three sibling
 * listeners call the same method, so the clicked view is the only thing that differs between them.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResourcesChooseClickListener extends DebouncingOnClickListener {
  private final FragmentResources$$ViewBinder binder;

  private final FragmentResources resources;

  ResourcesChooseClickListener(FragmentResources$$ViewBinder binder, FragmentResources resources) {
    this.binder = binder;
    this.resources = resources;
  }

  @Override
  public void doClick(View view) {
    resources.onChoose(view);
  }
}
