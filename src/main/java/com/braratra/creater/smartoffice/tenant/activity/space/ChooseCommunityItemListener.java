/*
 * Handles a tap on a list row by passing only the row's view to
 * ActivityChooseCommunity.onItemClicked. The adapter position and row id are not passed on, and no
 * debouncing is applied here.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

class ChooseCommunityItemListener implements AdapterView.OnItemClickListener {
  final ActivityChooseCommunity$$ViewBinder viewBinder;
  final ActivityChooseCommunity community;

  ChooseCommunityItemListener(ActivityChooseCommunity$$ViewBinder binder, ActivityChooseCommunity target) {
    this.viewBinder = binder;
    this.community = target;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.community.onItemClicked(view);
  }
}
