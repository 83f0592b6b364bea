/*
 * Debounced click handler for a second share control. Like the first, it hands the clicked view to
 * the dialog's onShare, which receives whichever view fired.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareEpCodeSecondClickListener extends DebouncingOnClickListener {
  final DialogShareEpCode$$ViewBinder binder;

  final DialogShareEpCode dialog;

  ShareEpCodeSecondClickListener(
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
