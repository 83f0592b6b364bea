/*
 * Share-result listener for a PopupSharePanel whose three callbacks each only log their own name
 * at debug level, leaving the platform, action code, result data and any throwable untouched.
 */
package com.braratra.creater.smartoffice.tenant.base;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.util.HashMap;

class ShareResultListener22 implements PlatformActionListener {
    final PopupSharePanel panel;

    ShareResultListener22(PopupSharePanel popupsharepanel) {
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
