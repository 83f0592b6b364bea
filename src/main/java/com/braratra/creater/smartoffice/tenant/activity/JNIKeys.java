package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Context;

import java.util.HashMap;

/**
 * The app's keys (the request salt "salt_sign"). They lived in a native library that is not part
 * of this source, so this class holds none: the map is empty and the salt stays null.
 */
public class JNIKeys {

    public HashMap<String, String> getCourseKeyFromC(Context context) {
        return new HashMap<String, String>();
    }
}
