/*
 * Handles the upgrade dialog's buttons for one client version. The secondary action closes the
 * dialog unless the update is forced. When no download is running, the primary action stores the
 * version on the activity and asks for permissions. Backing out stops a running download service
 * and clears its intent.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.Manifest;
import android.os.Build;

import com.braratra.creater.smartoffice.tenant.data.vo.LLClientVersion;

class UpdateDialogCallback implements UpgradeProgressDialog.UpgradeDialogListener {
  final LLActivityBase activity;

  final LLClientVersion version;

  UpdateDialogCallback(LLActivityBase activity, LLClientVersion version) {
    this.activity = activity;
    this.version = version;
  }

  @Override
  public void onSecondaryAction() {
    if (activity.upgradeDialog != null
      && !LLClientVersion.TYPE_UPDATE_FORCE_UPDATE.equals(version.getUpdateType())) {
      activity.upgradeDialog.dismiss();
    }
  }

  @Override
  public void onPrimaryAction() {
    // downloadIntent marks a running download, so tapping again during one does nothing.
    if (activity.downloadIntent == null) {
      activity.newVersion = version;

      // From Android O, installing packages needs its own grant, requested together with storage
      // while not yet given.
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        && !activity.getPackageManager().canRequestPackageInstalls()) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.REQUEST_INSTALL_PACKAGES};
        activity.checkPermissions(permissions);
      } else {
        activity.checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
      }
    }
  }

  @Override
  public void onBackDismiss() {
    if (activity.downloadIntent != null) {
      activity.stopService(activity.downloadIntent);
      // Clearing the intent lets the primary action start a new download later.
      activity.downloadIntent = null;
    }
  }
}
