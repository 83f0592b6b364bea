package com.braratra.creater.smartoffice.tenant.activity.me;

import com.braratra.creater.smartoffice.tenant.base.ConfirmDialog;

/**
 * Runs requestLogout only when the user confirms the dialog, never on dismiss.
 */
class SecuritySettingCallback implements ConfirmDialog.ConfirmListener {
  final ActivitySecuritySetting setting;

  SecuritySettingCallback(ActivitySecuritySetting setting) {
    this.setting = setting;
  }

  @Override
  public void onConfirm() {
    setting.requestLogout();
  }
}
