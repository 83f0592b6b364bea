/*
 * A Runnable that calls ActivityServiceRequest.loadPage with true each time it is run, on
 * whichever thread runs it.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

class ServiceRequestRefreshTask implements Runnable {
  final ActivityServiceRequest request;

  ServiceRequestRefreshTask(ActivityServiceRequest request) {
    this.request = request;
  }

  @Override
  public void run() {
    request.loadPage(true);
  }
}
