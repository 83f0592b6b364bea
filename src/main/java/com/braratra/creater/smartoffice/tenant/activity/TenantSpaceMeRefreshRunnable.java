package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.activity.me.FragmentMe;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;

/**
 * After a login, logout, settings change or user sync: reloads the home quick items and rebinds the Me tab
 * to the current user.
 */
class TenantSpaceMeRefreshRunnable implements Runnable {
    final ActivityTenant activity;

    TenantSpaceMeRefreshRunnable(ActivityTenant activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.fragments == null) {
            return;
        }
        ((FragmentSpace) activity.fragments.get(0)).reloadSettings();
        ((FragmentMe) activity.fragments.get(3)).refreshUser();
    }
}
