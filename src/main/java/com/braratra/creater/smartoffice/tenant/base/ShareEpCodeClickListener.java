/*
 * Debounced click handler built with the share dialog's view binder. Each accepted click passes
 * the clicked view itself to the dialog's onShare.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareEpCodeClickListener extends DebouncingOnClickListener {
  final DialogShareEpCode$$ViewBinder binder;

  final DialogShareEpCode dialog;

  ShareEpCodeClickListener(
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
