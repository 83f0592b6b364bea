/*
 * Routes item clicks from ActivityResourceTypeDetail's list to onTypeDetail; only the row view is
 * passed, because onTypeDetail reads the resource id from the row's tag rather than from the
 * position.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;
import android.widget.AdapterView;

class ResourceTypeDetailItemClickListener implements AdapterView.OnItemClickListener {
  private final ActivityResourceTypeDetail$$ViewBinder binder;

  private final ActivityResourceTypeDetail detail;

  ResourceTypeDetailItemClickListener(ActivityResourceTypeDetail$$ViewBinder binder, ActivityResourceTypeDetail detail) {
    this.binder = binder;
    this.detail = detail;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    detail.onTypeDetail(view);
  }
}
