/*
 * Dismiss callback installed by UpgradeProgressDialog. Its onDismiss does nothing, so receiver
 * cleanup after a dismiss is left to the dialog's onStop.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.DialogInterface;

class UpgradeDismissListener
  implements DialogInterface.OnDismissListener
{
  final UpgradeProgressDialog dialog;

  UpgradeDismissListener(UpgradeProgressDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface)
  {
  }
}
