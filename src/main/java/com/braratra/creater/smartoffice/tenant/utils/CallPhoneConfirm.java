/*
 * Handles a yes/no confirmation dialog: on yes it opens the dialer with the phone number prefilled
 * as a tel: URI; on no it does nothing.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

final class CallPhoneConfirm implements DialogConfirmYesOrNot.YesOrNotListener {
    final String phone; final Context context;
    CallPhoneConfirm(String phone, Context context) {
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onPositive() {
        // ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
        // permission is required.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        // NEW_TASK is needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onNegative() {

    }
}
