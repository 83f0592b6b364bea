/*
 * Cancel callback for UpgradeProgressDialog that unregisters the dialog's progress receiver from
 * LocalBroadcastManager when the dialog is cancelled.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.DialogInterface;

class UpgradeCancelListener
  implements DialogInterface.OnCancelListener
{
  final UpgradeProgressDialog dialog;

  UpgradeCancelListener(UpgradeProgressDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface)
  {
    this.dialog.unregisterProgressReceiver();
  }
}
