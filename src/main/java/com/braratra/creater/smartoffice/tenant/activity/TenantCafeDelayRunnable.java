package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;

/**
 * A double tap on the events tab refreshes the community page.
 */
class TenantCafeDelayRunnable implements Runnable {
    final ActivityTenant activity;

    TenantCafeDelayRunnable(ActivityTenant activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.fragments == null) {
            return;
        }
        ((FragmentAandC) activity.fragments.get(2)).refreshCommunity();
    }
}
