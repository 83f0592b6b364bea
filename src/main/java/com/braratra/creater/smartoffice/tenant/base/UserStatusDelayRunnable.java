package com.braratra.creater.smartoffice.tenant.base;

class UserStatusDelayRunnable
        implements Runnable {
    final UserStatusReceiver receiver;

    UserStatusDelayRunnable(UserStatusReceiver userstatusreceiver) {
        receiver = userstatusreceiver;
    }

    /**
     * The screen's data is reloaded for the new user, then the new user's message count.
     */
    @Override
    public void run() {
        receiver.base.refreshData();
        receiver.base.requestNewMsgCount();
    }
}
