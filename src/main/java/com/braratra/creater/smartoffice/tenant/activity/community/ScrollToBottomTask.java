/*
 * Smoothly scrolls mLvDetail to the position equal to the comment count, e.g. 5 comments scroll to
 * position 5.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

class ScrollToBottomTask implements Runnable {
	final ActivityCircleDetail detail;

    ScrollToBottomTask(ActivityCircleDetail activityCircleDetail){
		detail = activityCircleDetail;
	}

	@Override
	public void run() {
		detail.mLvDetail.smoothScrollToPosition(detail.commentAdapter.getCount());
	}
}
