/*
 * Broadcast receiver owned by the main tenant activity. It maps each known action string to a
 * refresh on that activity or on its tab fragments and ignores any other action. Fragments are
 * reached through activity.fragments at fixed indexes: 0 is space, 2 is events and 3 is Me. The
 * message branch and the desk-end runnable do nothing while that list is null.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.activity.me.FragmentMe;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;

/**
 * The local broadcasts the main screen registers for (see ActivityTenant.registerReceivers).
 */
class TenantActionReceiver extends BroadcastReceiver {
    final ActivityTenant activity;

    TenantActionReceiver(ActivityTenant activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant is on the left of equals, so a null action matches no branch.
        if ("com.braratra.creater.smartoffice.tenant.ACTION_SYNC_USER_LOGIN_TOKEN".equals(action)) {
            // The account or its agreements changed on the server: sync the user, then refresh.
            if (LoginUtils.isLoggedIn(activity)) {
                activity.syncUserIdentity(true);
            }
        } else if ("com.braratra.creater.smartoffice.tenant.ACTION_MSG_DIALOGUE".equals(action)
                || "com.braratra.creater.smartoffice.tenant.ACTION_NEW_MSG".equals(action)) {
            // This receiver only ever shows the Me tab's message badge; it never hides it.
            if (activity.fragments != null) {
                ((FragmentMe) activity.fragments.get(3)).setMsgBadgeVisibility(View.VISIBLE);
            }
        } else if ("com.braratra.creater.smartoffice.tenant.ACTION_MSG_CAMPUS_EMPLOYEE_END".equals(action)) {
            // The staff ended the user's desk time.
            LLUserDataEngine.getInstance().getUser().setIsKeeper("0");
            // Runs at once on the receiver's thread; false hides the desk-timer banner on all
            // three tabs.
            new TenantFragmentsRefreshRunnable(activity, false).run();
        } else if ("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION".equals(action)) {
            // The space tab is refreshed for any user, but the occupied count only for a logged-in
            // one.
            activity.refreshSpaceTab();
            if (LoginUtils.isLoggedIn(activity)) {
                activity.requestOccupiedCount();
            }
        } else if ("com.braratra.creater.smartoffice.tenant.ACTION_MEETING_START".equals(action)) {
            activity.showMeetingIcon();
        } else if ("com.braratra.creater.smartoffice.tenant.ACTION_MEETING_END".equals(action)) {
            // On meeting end only the occupied count is requested, with no login check here.
            activity.requestOccupiedCount();
        }
    }
}
