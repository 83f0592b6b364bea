/*
 * On a positive answer, calls LLUtils.toLogin with the held activity; a negative answer is
 * ignored.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.app.Activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

final class ConfirmActivityActionD implements DialogConfirmYesOrNot.YesOrNotListener {
    final Activity activity;
    ConfirmActivityActionD(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        LLUtils.toLogin(activity);
    }

    @Override
    public void onNegative() {

    }
}
