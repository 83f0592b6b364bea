/*
 * Runnable that re-enables the recharge button on the balance screen; the null check turns a run
 * with no button reference into a no-op instead of a crash.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

class RechargeButtonEnablerTask implements Runnable {
    final ActivityRechargeBalance balance;

    RechargeButtonEnablerTask(ActivityRechargeBalance balance) {
        this.balance = balance;
    }

    @Override
    public void run() {
        if (this.balance.mBtnRecharge != null) {
            this.balance.mBtnRecharge.setEnabled(true);
        }
    }
}
