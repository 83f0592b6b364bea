package com.braratra.creater.smartoffice.tenant.base;

class ActivityDialogSecondCallback implements MessageDialog.MessageDialogCallback {
  final LLActivityBase activity;

  ActivityDialogSecondCallback(LLActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    // Confirm leaves dismissal to onRequestDialogConfirm. Cancel dismisses here, then passes
    // dialogRequest to onRequestDialogCancel.
    activity.onRequestDialogConfirm(activity.dialogRequest);
  }

  @Override
  public void onCancel() {
    activity.dialog.dismiss();
    activity.onRequestDialogCancel(activity.dialogRequest);
  }
}
