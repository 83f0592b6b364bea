/*
 * Passes the view of a tapped list row to ActivityChooseSpace.onItemClicked. The position and id
 * that AdapterView supplies are dropped, and repeated taps are not debounced.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

class ChooseSpaceItemListener implements AdapterView.OnItemClickListener {
  final ActivityChooseSpace$$ViewBinder viewBinder;
  final ActivityChooseSpace space;

  ChooseSpaceItemListener(ActivityChooseSpace$$ViewBinder binder, ActivityChooseSpace target) {
    this.viewBinder = binder;
    this.space = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.space.onItemClicked(view);
  }
}
