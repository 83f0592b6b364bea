/*
 * Runnable that calls FragmentResources.refreshData each time it runs, with no other work.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

class ResourcesRefreshTask implements Runnable {
  private final FragmentResources resources;

  ResourcesRefreshTask(FragmentResources resources) {
    this.resources = resources;
  }

  @Override
  public void run() {
    resources.refreshData();
  }
}
