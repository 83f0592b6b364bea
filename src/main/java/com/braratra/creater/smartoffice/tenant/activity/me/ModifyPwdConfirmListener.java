package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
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
    // The result must be set before finish so the calling screen receives it.
    activity.setResult(Activity.RESULT_OK, new Intent());
    activity.finish();
  }
}
