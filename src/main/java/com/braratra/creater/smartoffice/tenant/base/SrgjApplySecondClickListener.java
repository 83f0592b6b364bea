/*
 * Debounced click handler for a second apply control. Like the first, it hands the clicked view to
 * the dialog's onApply.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SrgjApplySecondClickListener extends DebouncingOnClickListener {
  final DialogSrgj$$ViewBinder binder;

  final DialogSrgj dialog;

  SrgjApplySecondClickListener(DialogSrgj$$ViewBinder binder,
      DialogSrgj dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onApply(view);
  }
}
