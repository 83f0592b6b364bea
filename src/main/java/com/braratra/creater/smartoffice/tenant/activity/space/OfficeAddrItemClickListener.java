/*
 * Handles a tap on a list row by passing only the row's view to ActivityOfficeAddr.onItemClicked;
 * unlike the click listeners nearby, it applies no debouncing.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

class OfficeAddrItemClickListener implements AdapterView.OnItemClickListener {
  final ActivityOfficeAddr$$ViewBinder viewBinder;

  final ActivityOfficeAddr target;

  OfficeAddrItemClickListener(ActivityOfficeAddr$$ViewBinder viewBinder, ActivityOfficeAddr target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    target.onItemClicked(view);
  }
}
