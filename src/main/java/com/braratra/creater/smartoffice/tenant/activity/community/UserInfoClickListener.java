/*
 * Calls toUserInfo on the circle detail screen for a click and does not pass the view.
 * DebouncingOnClickListener drops rapid repeat taps before doClick.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener extends DebouncingOnClickListener {
    final ActivityCircleDetail$$ViewBinder binder;
    final ActivityCircleDetail detail;

    UserInfoClickListener(ActivityCircleDetail$$ViewBinder activityCircleDetail$$ViewBinder,ActivityCircleDetail activityCircleDetail){
        binder = activityCircleDetail$$ViewBinder;
        detail = activityCircleDetail;
    }

	@Override
	public void doClick(View view) {
		detail.toUserInfo();
	}
}
