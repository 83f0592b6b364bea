/*
 * Sends debounced clicks on the send button to ActivityPrivateMsg.OnClicked. The emoji button uses
 * the same method, so the View argument separates the two.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendButtonClickListener extends DebouncingOnClickListener {
  final ActivityPrivateMsg$$ViewBinder binder;
  final ActivityPrivateMsg msg;

  SendButtonClickListener(ActivityPrivateMsg$$ViewBinder binder, ActivityPrivateMsg msg) {
    this.binder = binder;
    this.msg = msg;
  }

  @Override
  public void doClick(View view) {
    msg.OnClicked(view);
  }
}
