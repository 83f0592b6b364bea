package com.braratra.creater.smartoffice.tenant.base;

/**
 * Both buttons dismiss activity.dialog first and then report activity.requestId: confirm to
 * onRequestDialogConfirm, cancel to onRequestDialogCancel.
 */
class ActivityDialogActionCallback implements MessageDialog.MessageDialogCallback {
  final LLActivityBase activity;

  ActivityDialogActionCallback(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.dialog.dismiss();
    activity.onRequestDialogConfirm(activity.requestId);
  }

  @Override
  public void onCancel() {
    activity.dialog.dismiss();
    activity.onRequestDialogCancel(activity.requestId);
  }
}
