package com.braratra.creater.smartoffice.tenant.activity.community;

import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicComment;

/**
 * initSwipeBack deletes the comment captured when the listener was created. saveDecorView does
 * nothing.
 */
class DeleteCommentListener implements DialogBottomTip.TipListener {
	final ActivityCircleDetail detail;
	final TopicComment comment;

    DeleteCommentListener(ActivityCircleDetail activityCircleDetail, TopicComment topicComment){
		detail = activityCircleDetail;
		comment = topicComment;
	}

	@Override
	public void initSwipeBack() {
		detail.deleteComment(comment);
	}

	@Override
	public void saveDecorView() {
	}
}
