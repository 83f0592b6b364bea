/*
 * Confirm callback for the arrears dialog on the main screen: confirming starts ActivityCafePaying
 * from the tenant activity with no extras, and the dialog passed in is not used.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;

/**
 * "Pay now" on the arrears dialog opens the desk-time payment screen.
 */
class TenantCafePayingConfirmListener implements DialogConfirmInfomation.ConfirmInfomationListener {
    final ActivityTenant activity;

    TenantCafePayingConfirmListener(ActivityTenant activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        this.activity.startActivity(new Intent(this.activity, ActivityCafePaying.class));
    }
}
