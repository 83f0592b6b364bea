/*
 * Forwards a list item tap in ActivitySelectCommunity to onItemSelect, passing the tapped row view
 * and its position. The parent adapter view and the row id are not passed.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.AdapterView;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySelectCommunity$$ViewBinder binder;
    final ActivitySelectCommunity community;

    CommunityItemClickListener(ActivitySelectCommunity$$ViewBinder activitySelectCommunity$$ViewBinder, ActivitySelectCommunity activitySelectCommunity){
        binder = activitySelectCommunity$$ViewBinder;
        community = activitySelectCommunity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// No debouncing is applied here, so every tap reaches onItemSelect.
		community.onItemSelect(view, position);
	}
}
