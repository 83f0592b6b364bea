package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

/**
 * Third listener with identical handling: onNegative is empty and onPositive does the work.
 */
class LoginConfirmRefreshThird implements DialogConfirmYesOrNot.YesOrNotListener {
    final LLActivityLogin activity;

    LoginConfirmRefreshThird(LLActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        // Shows code login first, then copies accountPhone's content into verifyMobile.
        this.activity.showCodeLogin();
        this.activity.verifyMobile.setText(this.activity.accountPhone.getContent());
    }
}
