/*
 * Counterpart to ProductSetPageAdvanceTask: both call requestCampusTrans on the product set
 * screen, but this one requests the current page rather than the next.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

/**
 * Reruns requestCampusTrans without touching pageIndex.
 */
class ProductSetRefreshTask implements Runnable {
    final ActivityProductSet productSet;

    ProductSetRefreshTask(ActivityProductSet productSet) {
        this.productSet = productSet;
    }

    @Override
    public void run() {
        this.productSet.requestCampusTrans();
    }
}
