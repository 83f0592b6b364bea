/*
 * When the pull-to-refresh list reports that its last item is visible, calls
 * ActivityServiceRequest.onRefresh. No further checks are made here before the call.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

class ServiceRequestLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
  final ActivityServiceRequest request;

  ServiceRequestLastItemListener(ActivityServiceRequest request) {
    this.request = request;
  }

  @Override
  public void onLastItemVisible() {
    request.onRefresh();
  }
}
