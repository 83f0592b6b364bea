/*
 * Debounced click handler built with the dialog's view binder. Each accepted click passes the
 * clicked view to the dialog's onApply.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SrgjApplyClickListener extends DebouncingOnClickListener {
  final DialogSrgj$$ViewBinder binder;

  final DialogSrgj dialog;

  SrgjApplyClickListener(DialogSrgj$$ViewBinder binder, DialogSrgj dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onApply(view);
  }
}
