/*
 * Advances FragmentResources to the next page, incrementing pageIndex before requestResources so
 * that call sees the new value.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

class ResourcesPageLoadTask implements Runnable {
  private final FragmentResources resources;

  ResourcesPageLoadTask(FragmentResources resources) {
    this.resources = resources;
  }

  @Override
  public void run() {
    resources.pageIndex++;
    resources.requestResources();
  }
}
