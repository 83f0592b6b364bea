package com.braratra.creater.smartoffice.tenant.base;

/**
 * Both buttons dismiss activity.dialog first and then report activity.requestId: confirm to
 * onResultCode, cancel to onTitleStyle.
 */
class ActivityDialogActionCallback implements MessageDialog.MessageDialogCallback {
  final LLActivityBase activity;

  ActivityDialogActionCallback(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.dialog.dismiss();
    activity.onResultCode(activity.requestId);
  }

  @Override
  public void onCancel() {
    activity.dialog.dismiss();
    activity.onTitleStyle(activity.requestId);
  }
}
