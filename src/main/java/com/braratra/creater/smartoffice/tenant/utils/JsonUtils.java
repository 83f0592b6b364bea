/*
 * Parses a JSON string into the given class with a new Gson instance on default settings.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import com.google.gson.Gson;

/**
 * Gson解析工具类
 *
 */
public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> object) {
        Gson gson = new Gson();
        return gson.fromJson(json, object);
    }

}
