/*
 * Runnable that sets the hot-circles listView to row 0, jumping to the top with no smooth
 * scrolling.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class HotCirclesScrollTask implements Runnable {
    final ActivityHotCircles circles;

    HotCirclesScrollTask(ActivityHotCircles activityHotCircles){
        circles = activityHotCircles;
    }

	@Override
	public void run() {
		circles.listView.setSelection(0);
	}
}
