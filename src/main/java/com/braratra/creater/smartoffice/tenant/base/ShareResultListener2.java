/*
 * Share-result listener for a PopupSharePanel that only writes a debug log line naming each
 * outcome, cancel, completion or error; the platform, action code, result map and throwable are
 * not inspected and no state changes.
 */
package com.braratra.creater.smartoffice.tenant.base;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.util.HashMap;

class ShareResultListener2 implements PlatformActionListener {
    final PopupSharePanel panel;

    ShareResultListener2(PopupSharePanel popupsharepanel) {
        panel = popupsharepanel;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Logger.debug("onCancel");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashmap) {
        Logger.debug("onComplete");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.debug("onError");
    }
}
