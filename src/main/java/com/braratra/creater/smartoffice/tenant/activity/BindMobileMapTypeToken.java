/*
 * Captures the generic type HashMap<String, String> at runtime so Gson can parse a JSON object
 * into a string map.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class BindMobileMapTypeToken extends TypeToken<HashMap<String, String>> {
    final ActivityBindMobile activity;

    BindMobileMapTypeToken(ActivityBindMobile activity) {
        this.activity = activity;
    }
}
