/*
 * Gives static access to the application Context by returning LLApplication.getContext() on each
 * call.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;

import com.braratra.creater.smartoffice.tenant.base.LLApplication;

public class AppContextHolder {
    private static long sLastTimestamp;

    public AppContextHolder() {
    }

    public static Context getAppContext() {
        return LLApplication.getContext();
    }
}
