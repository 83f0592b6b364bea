package com.braratra.creater.smartoffice.tenant.activity.me;

import com.braratra.creater.smartoffice.tenant.base.ConfirmDialog;

/**
 * Calls requestLogout only when the confirm dialog is accepted.
 */
class SettingsCallback implements ConfirmDialog.ConfirmListener {
  final ActivitySettings settings;

  SettingsCallback(ActivitySettings settings) {
    this.settings = settings;
  }

  @Override
  public void onConfirm() {
    settings.requestLogout();
  }
}
