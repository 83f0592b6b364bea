/*
 * Debounced click handler for a third share control. Each click the base class lets through passes
 * the clicked view on to the dialog's onShare.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareEpCodeThirdClickListener extends DebouncingOnClickListener {
  final DialogShareEpCode$$ViewBinder binder;

  final DialogShareEpCode dialog;

  ShareEpCodeThirdClickListener(
    DialogShareEpCode$$ViewBinder binder,
    DialogShareEpCode dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onShare(view);
  }
}
