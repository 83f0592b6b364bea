/*
 * Forwards a cancel-button click to the dialog's callback without dismissing. It is attached only
 * when a callback exists.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class MessageDialogCancelListener implements View.OnClickListener {
  final MessageDialog dialog;

  MessageDialogCancelListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.dialog.listener.onCancel();
  }
}
