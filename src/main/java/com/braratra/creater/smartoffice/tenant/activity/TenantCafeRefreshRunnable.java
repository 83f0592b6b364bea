package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;

/**
 * Opened with targetTab = community: the events tab switches to its community page.
 */
class TenantCafeRefreshRunnable implements Runnable {
    final ActivityTenant activity;

    TenantCafeRefreshRunnable(ActivityTenant activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.fragments == null) {
            return;
        }
        ((FragmentAandC) activity.fragments.get(2)).showCommunityTab();
    }
}
