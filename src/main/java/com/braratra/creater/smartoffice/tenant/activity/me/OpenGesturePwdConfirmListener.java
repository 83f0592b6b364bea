/*
 * On confirmation it dismisses the dialog and writes 5 into preferences under the key
 * LLUtils.md5WithUserId builds from gestureErrorTimes. It then calls
 * ActivityOpenGesturePwd.logout(true), so the write happens before logging out.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;

class OpenGesturePwdConfirmListener
  implements DialogConfirmInfomation.ConfirmInfomationListener
{
  final ActivityOpenGesturePwd pwd;
  
  OpenGesturePwdConfirmListener(ActivityOpenGesturePwd pwd)
  {
    this.pwd = pwd;
  }
  
  @Override
  public void onConfirm(DialogConfirmInfomation dialog)
  {
    dialog.dismiss();
    PrefsHelper.putInt(pwd, LLUtils.md5WithUserId("gestureErrorTimes"), 5);
    pwd.logout(true);
  }
}
