/*
 * Sends a debounced click to ActivityPolicyTest.onPolicy with the clicked view; all three
 * PolicyTest listeners call that same method.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyTestFirstClickListener
    extends DebouncingOnClickListener {
  final ActivityPolicyTest$$ViewBinder viewBinder;

  final ActivityPolicyTest target;

  PolicyTestFirstClickListener(ActivityPolicyTest$$ViewBinder viewBinder,
      ActivityPolicyTest target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onPolicy(view);
  }
}
