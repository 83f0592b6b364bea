/*
 * Generated ButterKnife binder that connects the notification screen's two option views to
 * ActivityModifyNotification. bind looks up each required view, stores it in the activity's field
 * and attaches a click listener to it. unbind clears both fields so the views are no longer held.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityModifyNotification$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityModifyNotification> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain both option views.
    view = finder.findRequiredView(source, R.id.cb_notification_close, "field 'mCbClose' and method 'closeCheckChanged'");
    target.mCbClose = view;
    view.setOnClickListener(new ModifyNotificationCloseListener(this, target));
    view = finder.findRequiredView(source, R.id.cb_notification_open, "field 'mCbOpen' and method 'openCheckChanged'");
    target.mCbOpen = view;
    view.setOnClickListener(new ModifyNotificationOpenListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mCbClose = null;
    target.mCbOpen = null;
  }
}
