/*
 * When the find-password result dialog is confirmed, returns RESULT_OK with the entered mobile
 * number to the activity that started ActivityFindPwd, then closes it.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.app.Activity;
import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;

class FindPwdResultDialogListener implements DialogConfirmInfomation.ConfirmInfomationListener {
    final ActivityFindPwd activity;

    FindPwdResultDialogListener(ActivityFindPwd activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogConfirmInfomation infomation) {
        Intent intent = new Intent();
        // The field is read at confirm time, so whatever the user left in it becomes the
        // accountMobile extra.
        intent.putExtra("accountMobile", this.activity.mEtAccountMobile.getText().toString());
        // The result must be set before finish so the caller receives accountMobile.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
