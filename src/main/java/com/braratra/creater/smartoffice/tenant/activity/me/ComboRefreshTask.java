package com.braratra.creater.smartoffice.tenant.activity.me;

/**
 * Posted task that runs finishPurchase on the purchase combo screen.
 */
class ComboRefreshTask implements Runnable {
    final ActivityPurchaseCombo combo;

    ComboRefreshTask(ActivityPurchaseCombo combo) {
        this.combo = combo;
    }

    @Override
    public void run() {
        this.combo.finishPurchase();
    }
}
