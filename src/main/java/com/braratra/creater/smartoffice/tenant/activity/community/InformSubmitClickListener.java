/*
 * Debounced clicks on the submit view call ActivityInformTopic.toInform. The clicked View is not
 * passed, so the handler cannot tell which view fired.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InformSubmitClickListener extends DebouncingOnClickListener {
  final ActivityInformTopic$$ViewBinder binder;
  final ActivityInformTopic topic;

  InformSubmitClickListener(ActivityInformTopic$$ViewBinder binder, ActivityInformTopic topic) {
    this.binder = binder;
    this.topic = topic;
  }

  @Override
  public void doClick(View view) {
    topic.toInform();
  }
}
