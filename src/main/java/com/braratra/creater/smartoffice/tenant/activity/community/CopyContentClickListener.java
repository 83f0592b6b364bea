/*
 * Copies the tvContent text of the detail screen to the clipboard, closes copyPopup and shows a
 * success toast.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.text.ClipboardManager;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.R;

class CopyContentClickListener implements View.OnClickListener {
	final ActivityCircleDetail detail;

    CopyContentClickListener(ActivityCircleDetail activityCircleDetail){
		detail = activityCircleDetail;
	}

	@Override
	public void onClick(View v) {
		// Uses the older android.text ClipboardManager, which takes plain text through setText.
		ClipboardManager manager = (ClipboardManager) detail.getSystemService("clipboard");
		manager.setText(detail.tvContent.getText().toString());
		detail.copyPopup.dismiss();
		detail.showToast(detail.getString(R.string.toast_copy_success));
	}
}
