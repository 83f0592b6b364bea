/*
 * Ties a bottom-tip dialog to one TopicComment of an ActivityCircleDetail. The comment is fixed
 * when the listener is built, so each comment offered for deletion needs its own listener.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicComment;

/**
 * onTopAction deletes the comment captured when the listener was created. onCancel does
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
	public void onTopAction() {
		detail.deleteComment(comment);
	}

	@Override
	public void onCancel() {
	}
}
