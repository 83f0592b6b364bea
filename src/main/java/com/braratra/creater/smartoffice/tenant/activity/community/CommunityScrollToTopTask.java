/*
 * Runnable that jumps the fragment's listView to row 0 with no scroll animation.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class CommunityScrollToTopTask implements Runnable {
    final FragmentCommunity community;

    CommunityScrollToTopTask(FragmentCommunity fragmentCommunity){
        community = fragmentCommunity;
    }

	@Override
	public void run() {
		community.listView.setSelection(0);
	}
}
