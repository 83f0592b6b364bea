/*
 * Passes debounced clicks on the "other" option to ActivityInformTopic.selectOther. The clicked
 * View is handed on, unlike the submit listener, which passes nothing.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InformOtherClickListener extends DebouncingOnClickListener {
  final ActivityInformTopic$$ViewBinder binder;
  final ActivityInformTopic topic;

  InformOtherClickListener(ActivityInformTopic$$ViewBinder binder, ActivityInformTopic topic) {
    this.binder = binder;
    this.topic = topic;
  }

  @Override
  public void doClick(View view) {
    topic.selectOther(view);
  }
}
