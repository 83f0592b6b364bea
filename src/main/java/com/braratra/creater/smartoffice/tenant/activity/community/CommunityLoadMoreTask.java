/*
 * Loads the next page of FragmentCommunity topics, choosing the request by the loggedIn flag.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class CommunityLoadMoreTask implements Runnable {
    final FragmentCommunity community;

    CommunityLoadMoreTask(FragmentCommunity fragmentCommunity){
        community = fragmentCommunity;
    }

	@Override
	public void run() {
		if (community.loggedIn) {
			community.requestMoreTopics();
		} else {
			// The counter goes up before the request reads it, e.g. 1 becomes 2.
			community.pageIndex++;
			community.requestFirstPageTopics();
		}
	}
}
