/*
 * Calls loadPage on the activity with pageIndex left as it is, reloading the current page.
 */
package com.braratra.creater.smartoffice.tenant.base;

class PtrRefreshRunnable
        implements Runnable {
    final ActivityPtrBase base;

    PtrRefreshRunnable(ActivityPtrBase activityptrbase) {
        base = activityptrbase;
    }

    @Override
    public void run() {
        base.loadPage();
    }
}
