/*
 * Broadcast receiver that, for the user-status-change action only, notifies the key activity at
 * once and then, about one second later on the UI thread, refreshes its data and message count.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserStatusReceiver extends BroadcastReceiver {
    final ActivityKeyBase base;

    UserStatusReceiver(ActivityKeyBase activitykeybase) {
        base = activitykeybase;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION".equals(intent.getAction())) {
            base.onUserStatusChanged();
            base.mRightContainer.postDelayed(new UserStatusDelayRunnable(this), 1000L);
        }
    }
}
