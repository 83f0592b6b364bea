/*
 * Runnable that sets a given view to GONE. The fragment reference is only held.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

class HideViewTask implements Runnable {
    final FragmentCommunity community;
    final View view;

    HideViewTask(FragmentCommunity fragmentCommunity, View view){
        community = fragmentCommunity;
        this.view = view;
    }

	@Override
	public void run() {
		// With this null check, callers can post the task even when the view may be absent.
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
