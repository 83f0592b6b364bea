/*
 * Routes a list item click to ActivityResourceType.onHistroy with the clicked position; the row
 * view and the row id are not passed on.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;
import android.widget.AdapterView;

class ResourceTypeItemClickListener implements AdapterView.OnItemClickListener {
  private final ActivityResourceType$$ViewBinder binder;

  private final ActivityResourceType type;

  ResourceTypeItemClickListener(ActivityResourceType$$ViewBinder binder, ActivityResourceType type) {
    this.binder = binder;
    this.type = type;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    type.onHistroy(position);
  }
}
