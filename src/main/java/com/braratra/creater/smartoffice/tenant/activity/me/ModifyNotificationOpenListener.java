/*
 * Sends a debounced click to ActivityModifyNotification.openCheckChanged, the counterpart of
 * ModifyNotificationCloseListener. ButterKnife's debouncing drops extra taps made before clicks
 * are re-enabled, so the handler runs once per tap.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNotificationOpenListener
  extends DebouncingOnClickListener
{
  final ActivityModifyNotification$$ViewBinder binder;
  final ActivityModifyNotification notification;
  
  ModifyNotificationOpenListener(ActivityModifyNotification$$ViewBinder binder, ActivityModifyNotification notification)
  {
    this.binder = binder;
    this.notification = notification;
  }
  
  @Override
  public void doClick(View view)
  {
    notification.openCheckChanged();
  }
}
