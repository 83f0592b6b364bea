/*
 * Gives Gson a TypeToken for ArrayList<String>; as a subclass it keeps the generic type at
 * runtime, so a JSON array can be parsed into a list of strings.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StringListTypeToken extends TypeToken<ArrayList<String>> {
    final ActivityQuickSettings settings;

    StringListTypeToken(ActivityQuickSettings settings) {
        this.settings = settings;
    }
}
