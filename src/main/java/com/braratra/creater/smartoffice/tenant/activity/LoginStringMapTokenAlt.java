package com.braratra.creater.smartoffice.tenant.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Keeps HashMap<String, Object> visible to Gson at runtime for the encrypted login payload.
 */
class LoginStringMapTokenAlt extends TypeToken<HashMap<String, Object>> {
    final LLActivityLogin activity;

    LoginStringMapTokenAlt(LLActivityLogin activity) {
        this.activity = activity;
    }
}
