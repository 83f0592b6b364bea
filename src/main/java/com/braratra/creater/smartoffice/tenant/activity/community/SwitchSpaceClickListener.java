/*
 * Sends a debounced click on FragmentCommunity to onSwitchSpace without passing the view.
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchSpaceClickListener extends DebouncingOnClickListener {
    final FragmentCommunity$$ViewBinder binder;
    final FragmentCommunity community;

    SwitchSpaceClickListener(FragmentCommunity$$ViewBinder fragmentCommunity$$ViewBinder, FragmentCommunity fragmentCommunity){
        binder = fragmentCommunity$$ViewBinder;
        community = fragmentCommunity;
    }

	@Override
	public void doClick(View view) {
		community.onSwitchSpace();
	}

}
