/*
 * Re-requests whatever page is already recorded, unlike the counter task, which advances it first.
 */
package com.braratra.creater.smartoffice.tenant.base;

/**
 * Calls loadPage without touching page.
 */
class FragmentRefreshTask implements Runnable {
  final FragmentPtrBase fragment;

  FragmentRefreshTask(FragmentPtrBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.loadPage();
  }
}
