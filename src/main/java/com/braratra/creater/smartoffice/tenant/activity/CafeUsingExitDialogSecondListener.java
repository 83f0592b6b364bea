/*
 * A second confirm handler on the cafe-in-use screen, with the same effect as
 * CafeUsingExitDialogListener.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;

class CafeUsingExitDialogSecondListener implements DialogConfirmInfomation.ConfirmInfomationListener {
    final ActivityCafeUsing activity;

    CafeUsingExitDialogSecondListener(ActivityCafeUsing activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogConfirmInfomation infomation) {
        // Dismissing first, then finishing, keeps the dialog from staying attached to a closing
        // activity.
        infomation.dismiss();
        this.activity.finish();
    }
}
