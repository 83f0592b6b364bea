/*
 * Sends a debounced click on ActivityFriendsInfo to onClicked, along with the clicked view.
 * DebouncingOnClickListener ignores rapid repeat clicks before doClick is reached.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendsInfoClickListener2 extends DebouncingOnClickListener {
    final ActivityFriendsInfo$$ViewBinder binder;
    final ActivityFriendsInfo info;

    FriendsInfoClickListener2(ActivityFriendsInfo$$ViewBinder activityFriendsInfo$$ViewBinder,ActivityFriendsInfo activityFriendsInfo){
        binder = activityFriendsInfo$$ViewBinder;
        info = activityFriendsInfo;
    }

	@Override
	public void doClick(View view) {
		// This body matches the other FriendsInfoClickListener variants, so the view is the only
		// difference onClicked sees.
		info.onClicked(view);
	}
}
