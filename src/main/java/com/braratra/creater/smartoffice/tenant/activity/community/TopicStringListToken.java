/*
 * Captures the generic type ArrayList<String> so Gson can deserialize a JSON string array into it.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TopicStringListToken extends TypeToken<ArrayList<String>> {
  final ActivityInformTopic topic;

  TopicStringListToken(ActivityInformTopic topic) {
    this.topic = topic;
  }
}
