/*
 * Turns a debounced click into a call to ActivityModifyNotification.closeCheckChanged. It pairs
 * with ModifyNotificationOpenListener, which calls openCheckChanged, so two views drive opposite
 * handlers on the same activity.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNotificationCloseListener
  extends DebouncingOnClickListener
{
  final ActivityModifyNotification$$ViewBinder binder;
  final ActivityModifyNotification notification;
  
  ModifyNotificationCloseListener(ActivityModifyNotification$$ViewBinder binder, ActivityModifyNotification notification)
  {
    this.binder = binder;
    this.notification = notification;
  }
  
  @Override
  public void doClick(View view)
  {
    notification.closeCheckChanged();
  }
}
