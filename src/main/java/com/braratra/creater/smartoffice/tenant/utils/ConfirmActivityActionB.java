/*
 * On a positive answer, calls LLUtils.openVipIntroduction with the held activity; a negative
 * answer is ignored.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.app.Activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

final class ConfirmActivityActionB implements DialogConfirmYesOrNot.YesOrNotListener {
    final Activity activity;
    ConfirmActivityActionB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        LLUtils.openVipIntroduction(activity);
    }

    @Override
    public void onNegative() {

    }
}
