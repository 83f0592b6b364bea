/*
 * Starts a SlideMarginAnimation on ActivityPolicyTest's mTvWornibg after measuring it with
 * unspecified size specs; nothing happens while that view is null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import com.braratra.creater.smartoffice.tenant.utils.SlideMarginAnimation;

class WornibgAnimationRunnable implements Runnable {
  final ActivityPolicyTest activity;

  WornibgAnimationRunnable(ActivityPolicyTest activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.mTvWornibg != null) {
      activity.mTvWornibg.measure(0, 0);
      activity.mTvWornibg.startAnimation(new SlideMarginAnimation(activity.mTvWornibg, 0));
    }
  }
}
