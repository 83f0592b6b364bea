/*
 * Subclassing TypeToken keeps the full generic list-of-string-maps type at runtime, so Gson can
 * parse a JSON array of string-to-string objects.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class OrderDetailTypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
  final ActivityOrderDetail activity;

  OrderDetailTypeToken(ActivityOrderDetail activity) {
    this.activity = activity;
  }
}
