/*
 * Same handling as LoginConfirmRefreshFirst: a no answer does nothing, and a yes answer shows code
 * login and fills verifyMobile from the accountPhone field.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;

class LoginConfirmRefreshSecond implements DialogConfirmYesOrNot.YesOrNotListener {
    final LLActivityLogin activity;

    LoginConfirmRefreshSecond(LLActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        this.activity.showCodeLogin();
        this.activity.verifyMobile.setText(this.activity.accountPhone.getContent());
    }
}
