/*
 * Runnable that reloads the ActivityHotCircles topics with a fixed loadTopics(false) call.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class HotCirclesRefreshTask implements Runnable {
    final ActivityHotCircles circles;

    HotCirclesRefreshTask(ActivityHotCircles activityHotCircles){
        circles = activityHotCircles;
    }

	@Override
	public void run() {
        circles.loadTopics(false);
	}
}
