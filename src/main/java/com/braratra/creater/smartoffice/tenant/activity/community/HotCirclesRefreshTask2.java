/*
 * Runnable that reloads the ActivityHotCircles topics by calling loadTopics(false), the same call
 * HotCirclesRefreshTask makes.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class HotCirclesRefreshTask2 implements Runnable {
    final ActivityHotCircles circles;

    HotCirclesRefreshTask2(ActivityHotCircles activityHotCircles){
        circles = activityHotCircles;
    }

	@Override
	public void run() {
        circles.loadTopics(false);
	}
}
