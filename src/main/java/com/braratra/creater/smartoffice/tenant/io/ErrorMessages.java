/*
 * Turns a request's string error code into a localized message from the app's string resources.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.content.Context;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * 请求过程中错误信息与提示消息的映射类
 */
public class ErrorMessages {
    public static String getErrorMessage(Context context, String code) {
        int resId = getErrorResId(code);
        return context.getString(resId);
    }

    /**
     * Codes are compared with equals on the literal, so a null or unknown code falls through to
     * error_unrecognized.
     */
    private static int getErrorResId(String code) {
        int resId;
        if ("10003".equals(code)) {
            resId = R.string.error_server;
        } else if ("10004".equals(code)) {
            resId = R.string.error_key_time_out;
        } else if ("10005".equals(code)) {
            resId = R.string.error_storage_not_enough;
        } else if ("10006".equals(code)) {
            resId = R.string.error_download_file;
        } else if ("10007".equals(code)) {
            resId = R.string.error_https_time;
        } else if ("10001".equals(code) || "10013".equals(code)) {
            resId = R.string.error_network;
        } else if ("10011".equals(code)) {
            resId = R.string.error_parse_json;
        } else {
            resId = R.string.error_unrecognized;
        }
        return resId;
    }
}
