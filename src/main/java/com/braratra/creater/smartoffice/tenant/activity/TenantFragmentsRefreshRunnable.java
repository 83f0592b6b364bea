/*
 * Runnable that pushes one keeper flag to the three tabs that carry the desk-timer banner. True
 * shows the banner and false hides it, on the space fragment (index 0), the events fragment (index
 * 2) and the Me fragment (index 3).
 */
package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.activity.activities.FragmentAandC;
import com.braratra.creater.smartoffice.tenant.activity.me.FragmentMe;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;

/**
 * Shows or hides the desk-timer banner on the home, events and Me tabs.
 */
class TenantFragmentsRefreshRunnable implements Runnable {
    final ActivityTenant activity;
    final boolean isKeeper;

    TenantFragmentsRefreshRunnable(ActivityTenant activity, boolean isKeeper) {
        this.activity = activity;
        this.isKeeper = isKeeper;
    }

    @Override
    public void run() {
        // With a null list the run does nothing, so the flag is applied nowhere.
        if (activity.fragments == null) {
            return;
        }
        ((FragmentSpace) activity.fragments.get(0)).setCafeUsingVisible(isKeeper);
        ((FragmentAandC) activity.fragments.get(2)).setCafeUsingVisible(isKeeper);
        ((FragmentMe) activity.fragments.get(3)).setCafeUsingVisible(isKeeper);
    }
}
