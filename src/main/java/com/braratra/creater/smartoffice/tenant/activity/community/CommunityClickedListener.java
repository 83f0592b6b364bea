/*
 * Routes a click on a FragmentCommunity view to its onClicked method. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommunityClickedListener extends DebouncingOnClickListener {
    final FragmentCommunity$$ViewBinder binder;
    final FragmentCommunity community;

    CommunityClickedListener(FragmentCommunity$$ViewBinder fragmentCommunity$$ViewBinder, FragmentCommunity fragmentCommunity){
        binder = fragmentCommunity$$ViewBinder;
        community = fragmentCommunity;
    }

	@Override
	public void doClick(View view) {
		// The clicked view is not passed on, so onClicked cannot tell which view was clicked.
		community.onClicked();
	}
}
