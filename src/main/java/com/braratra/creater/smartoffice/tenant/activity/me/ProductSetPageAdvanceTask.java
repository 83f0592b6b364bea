package com.braratra.creater.smartoffice.tenant.activity.me;

class ProductSetPageAdvanceTask implements Runnable {
    final ActivityProductSet productSet;

    ProductSetPageAdvanceTask(ActivityProductSet productSet) {
        this.productSet = productSet;
    }

    @Override
    public void run() {
        // Increment first so requestCampusTrans sees the next page index.
        this.productSet.pageIndex++;
        this.productSet.requestCampusTrans();
    }
}
