/*
 * Wraps a ShareSDK showUser call on the given platform in a Runnable so the call can be posted to
 * run later, with a null account argument.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import cn.sharesdk.framework.Platform;

class PlatformShowUserTask implements Runnable {
    final LLActivityLogin activity;
    final Platform platform;

    PlatformShowUserTask(LLActivityLogin activity, Platform platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void run() {
        this.platform.showUser(null);
    }
}
