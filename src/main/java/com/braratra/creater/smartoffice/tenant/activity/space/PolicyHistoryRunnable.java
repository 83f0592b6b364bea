package com.braratra.creater.smartoffice.tenant.activity.space;

/**
 * Calls requestRecord on the held activity when run.
 */
class PolicyHistoryRunnable implements Runnable {
  final ActivityPolicyHistory activity;

  PolicyHistoryRunnable(ActivityPolicyHistory activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.requestRecord();
  }
}
