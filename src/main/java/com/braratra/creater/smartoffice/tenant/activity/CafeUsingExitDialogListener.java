/*
 * Closes the cafe-in-use screen when its confirmation dialog is accepted.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;

class CafeUsingExitDialogListener implements DialogConfirmInfomation.ConfirmInfomationListener {
    final ActivityCafeUsing activity;

    CafeUsingExitDialogListener(ActivityCafeUsing activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogConfirmInfomation infomation) {
        // The dialog is dismissed before finishing so that its window does not outlive the
        // activity that owns it.
        infomation.dismiss();
        this.activity.finish();
    }
}
