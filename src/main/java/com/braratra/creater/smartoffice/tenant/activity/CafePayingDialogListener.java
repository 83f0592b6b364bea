/*
 * When the paying screen's confirmation dialog is accepted, control passes to
 * ActivityCafePaying.returnToTenant. The dialog itself is not dismissed here.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;

class CafePayingDialogListener implements DialogConfirmInfomation.ConfirmInfomationListener {
    final ActivityCafePaying activity;

    CafePayingDialogListener(ActivityCafePaying activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialogConfirmInfomation) {
        this.activity.returnToTenant();
    }
}
