/*
 * Cancel-button handler for UpgradeProgressDialog that calls the dialog listener's
 * onSecondaryAction. It is attached only when that listener is non-null.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

class UpgradeCancelClickListener
  implements View.OnClickListener
{
  final UpgradeProgressDialog dialog;

  UpgradeCancelClickListener(UpgradeProgressDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.listener.onSecondaryAction();
  }
}
