/*
 * Forwards a debounced click to ActivityPolicyTest.onPolicy, passing the tapped view, like the
 * first and second PolicyTest listeners.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyTestThirdClickListener
    extends DebouncingOnClickListener {
  final ActivityPolicyTest$$ViewBinder viewBinder;

  final ActivityPolicyTest target;

  PolicyTestThirdClickListener(ActivityPolicyTest$$ViewBinder viewBinder,
      ActivityPolicyTest target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onPolicy(view);
  }
}
