/*
 * Closes the copyPopup of the detail screen on any touch of the watched view.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
	final ActivityCircleDetail detail;

    DismissPopupTouchListener(ActivityCircleDetail activityCircleDetail){
		detail = activityCircleDetail;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		detail.copyPopup.dismiss();
		// Returning true consumes the event, so the view does not handle the touch itself.
		return true;
	}
}
