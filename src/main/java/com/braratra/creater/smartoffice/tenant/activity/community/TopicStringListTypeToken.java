/*
 * Records the full generic type ArrayList<String> for Gson, for reading JSON arrays of strings.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TopicStringListTypeToken extends TypeToken<ArrayList<String>> {
  final ActivityInformTopic topic;

  TopicStringListTypeToken(ActivityInformTopic topic) {
    this.topic = topic;
  }
}
