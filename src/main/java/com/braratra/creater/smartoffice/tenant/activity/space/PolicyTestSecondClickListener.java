/*
 * Routes a click on its bound view to ActivityPolicyTest.onPolicy, which the other PolicyTest
 * listeners share; quick repeat clicks are ignored by the debouncing base.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyTestSecondClickListener
    extends DebouncingOnClickListener {
  final ActivityPolicyTest$$ViewBinder viewBinder;

  final ActivityPolicyTest target;

  PolicyTestSecondClickListener(ActivityPolicyTest$$ViewBinder viewBinder,
      ActivityPolicyTest target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onPolicy(view);
  }
}
