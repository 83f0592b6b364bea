package com.braratra.creater.smartoffice.tenant.base;

class UserStatusDelayRunnable
        implements Runnable {
    final UserStatusReceiver receiver;

    UserStatusDelayRunnable(UserStatusReceiver userstatusreceiver) {
        receiver = userstatusreceiver;
    }

    /**
     * afterUserStatusChanged runs before registerMessageReceiver.
     */
    @Override
    public void run() {
        receiver.base.afterUserStatusChanged();
        receiver.base.registerMessageReceiver();
    }
}
