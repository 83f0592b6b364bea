/*
 * Handles both answers of a yes-or-no dialog shown over the target activity: confirming opens the
 * VIP introduction web page with its URL and a localized title, while declining closes the
 * activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityVipIntroductionWebView;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

    class VipIntroDialogListener implements DialogConfirmYesOrNot.YesOrNotListener {
        final ActivityActivitiesDetail target;

        VipIntroDialogListener(ActivityActivitiesDetail target) {
            this.target = target;
        }

        @Override
		public void onPositive() {
			// 跳转至成为 VIP
			Intent intent1 = new Intent(target, LLActivityVipIntroductionWebView.class);
			intent1.putExtra("webUrl", "https://member.example:8443/consumer/member/introduce");
			intent1.putExtra("webTitle", target.getString(R.string.txt_vip_introduction));
			target.startActivity(intent1);
		}

        @Override
		public void onNegative() {
			// Declining does more than dismiss the dialog; it ends the whole target activity.
			target.finish();
		}
    }
