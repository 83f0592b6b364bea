/*
 * ConfirmDialog listener that, once confirmed, only calls ActivityOpenGesturePwd.logout(true).
 * Unlike OpenGesturePwdConfirmListener, it does not dismiss a dialog or write preferences first.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import com.braratra.creater.smartoffice.tenant.base.ConfirmDialog;

class OpenGesturePwdVerifiedCallback
  implements ConfirmDialog.ConfirmListener
{
  final ActivityOpenGesturePwd pwd;
  
  OpenGesturePwdVerifiedCallback(ActivityOpenGesturePwd pwd)
  {
    this.pwd = pwd;
  }
  
  @Override
  public void onConfirm()
  {
    pwd.logout(true);
  }
}
