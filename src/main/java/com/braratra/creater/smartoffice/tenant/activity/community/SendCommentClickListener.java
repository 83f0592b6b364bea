/*
 * Calls toSendComment on the circle detail screen for a click and ignores the clicked view.
 * DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendCommentClickListener extends DebouncingOnClickListener {
    final ActivityCircleDetail$$ViewBinder binder;
    final ActivityCircleDetail detail;

    SendCommentClickListener(ActivityCircleDetail$$ViewBinder activityCircleDetail$$ViewBinder,ActivityCircleDetail activityCircleDetail){
        binder = activityCircleDetail$$ViewBinder;
        detail = activityCircleDetail;
    }

	@Override
	public void doClick(View view) {
		detail.toSendComment();
	}
}
