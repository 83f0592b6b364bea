/*
 * Calls toViewPraised on the circle detail screen for a click without passing the view.
 * DebouncingOnClickListener filters out rapid repeat taps first.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewPraisedClickListener extends DebouncingOnClickListener {
    final ActivityCircleDetail$$ViewBinder binder;
    final ActivityCircleDetail detail;

    ViewPraisedClickListener(ActivityCircleDetail$$ViewBinder activityCircleDetail$$ViewBinder,ActivityCircleDetail activityCircleDetail){
        binder = activityCircleDetail$$ViewBinder;
        detail = activityCircleDetail;
    }

	@Override
	public void doClick(View view) {
		detail.toViewPraised();
	}
}
