package com.braratra.creater.smartoffice.tenant.activity;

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
        intent.putExtra("accountMobile", this.activity.mEtAccountMobile.getText().toString());
        // -1 is RESULT_OK; the result must be set before finish so the caller receives
        // accountMobile.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
