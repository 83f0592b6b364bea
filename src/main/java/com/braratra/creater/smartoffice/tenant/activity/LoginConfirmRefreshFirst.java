/*
 * Handles the yes answer of a login confirm dialog by switching LLActivityLogin to code login,
 * carrying the phone number over.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

/**
 * Confirm-dialog listener: the positive answer arrives through onPositive, and onNegative does
 * nothing.
 */
class LoginConfirmRefreshFirst implements DialogConfirmYesOrNot.YesOrNotListener {
    final LLActivityLogin activity;

    LoginConfirmRefreshFirst(LLActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        this.activity.showCodeLogin();
        // Copies the number already typed in the account field, so the user does not have to
        // retype it for code login.
        this.activity.verifyMobile.setText(this.activity.accountPhone.getContent());
    }
}
