/*
 * Advances the activity's page counter by one and then loads that page, so the increment must come
 * before loadPage.
 */
package com.braratra.creater.smartoffice.tenant.base;

class PtrCountRefreshRunnable
        implements Runnable {
    final ActivityPtrBase base;

    PtrCountRefreshRunnable(ActivityPtrBase activityptrbase) {
        base = activityptrbase;
    }

    @Override
    public void run() {
        base.pageIndex = 1 + base.pageIndex;
        base.loadPage();
    }
}
