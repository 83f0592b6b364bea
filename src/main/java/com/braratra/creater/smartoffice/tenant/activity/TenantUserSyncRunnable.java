package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.activity.me.FragmentMe;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;

/**
 * Runs after the user was synced with refreshing asked for: the home and Me tabs show the synced
 * user (membership level, roles).
 */
class TenantUserSyncRunnable implements Runnable {
    final ActivityTenant activity;

    TenantUserSyncRunnable(ActivityTenant activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.fragments == null) {
            return;
        }
        ((FragmentSpace) activity.fragments.get(0)).bindViews();
        ((FragmentMe) activity.fragments.get(3)).initSwipeBack();
    }
}
