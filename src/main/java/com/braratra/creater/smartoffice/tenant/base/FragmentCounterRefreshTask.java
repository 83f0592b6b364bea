/*
 * Advances to the next page: it increments page first, so loadPage sees the new value.
 */
package com.braratra.creater.smartoffice.tenant.base;

class FragmentCounterRefreshTask implements Runnable {
  final FragmentPtrBase fragment;

  FragmentCounterRefreshTask(FragmentPtrBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.page++;
    fragment.loadPage();
  }
}
