/*
 * Reloads FragmentCommunity from the start: when loggedIn is set it calls loadUserCommunity,
 * otherwise it restarts paging.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class CommunityRefreshTask implements Runnable {
    final FragmentCommunity community;

    CommunityRefreshTask(FragmentCommunity fragmentCommunity){
        community = fragmentCommunity;
    }

	@Override
	public void run() {
		if (community.loggedIn) {
			community.loadUserCommunity();
		} else {
			// Reset to page 1 before the request, which discards any increments from load-more.
			community.pageIndex = 1;
			community.requestFirstPageTopics();
		}
	}
}
