/*
 * Clears the background drawable of the given view once the popup is dismissed. The detail screen
 * reference is only held.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissBackgroundListener implements PopupWindow.OnDismissListener {
	final ActivityCircleDetail detail;
	final View view;

    PopupDismissBackgroundListener(ActivityCircleDetail activityCircleDetail, View view){
		detail = activityCircleDetail;
		this.view = view;
	}

	@Override
	public void onDismiss() {
		view.setBackgroundDrawable(null);
	}
}
