/*
 * Logs each share outcome for a PopupSharePanel by name at debug level and does nothing more, so
 * cancel, completion and error all leave the panel unchanged.
 */
package com.braratra.creater.smartoffice.tenant.base;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.util.HashMap;

class ShareResultListener3 implements PlatformActionListener {
    final PopupSharePanel panel;

    ShareResultListener3(PopupSharePanel popupsharepanel) {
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
