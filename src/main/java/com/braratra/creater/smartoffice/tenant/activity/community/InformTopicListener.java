/*
 * Bottom-tip dialog callback for a circle topic. Its top action depends on ownTopic: when true it
 * opens the soft keyboard, otherwise it starts ActivityInformTopic.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;

class InformTopicListener implements DialogBottomTip.TipListener {
	final ActivityCircleDetail detail;
	final boolean ownTopic;

    InformTopicListener(ActivityCircleDetail activityCircleDetail,boolean isOwn){
		detail = activityCircleDetail;
		ownTopic = isOwn;
	}

	@Override
	public void onTopAction() {
		if (ownTopic) {
			detail.showSoftKeyboard();
		} else {
			Intent intent = new Intent(detail, ActivityInformTopic.class);
			// The report screen receives the topic id and the kind "topic" as extras.
			intent.putExtra("idToInform", detail.topicId);
			intent.putExtra("commonObj", "topic");
			detail.startActivity(intent);
		}
	}

	@Override
	public void onCancel() {
	}
}
