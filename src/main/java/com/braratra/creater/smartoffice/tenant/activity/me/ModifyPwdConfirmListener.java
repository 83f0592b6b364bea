package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;

class ModifyPwdConfirmListener
  implements DialogConfirmInfomation.ConfirmInfomationListener
{
  final ActivityModifyPwd activity;
  
  ModifyPwdConfirmListener(ActivityModifyPwd activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onConfirm(DialogConfirmInfomation dialog)
  {
    // -1 is Activity.RESULT_OK. It must be set before finish so the calling screen receives it.
    activity.setResult(-1, new Intent());
    activity.finish();
  }
}
