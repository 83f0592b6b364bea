/*
 * Debounced click handler built with the dialog's view binder. Each click the debouncing base
 * accepts calls onIKnow on the view-pager dialog.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IKnowClickListener extends DebouncingOnClickListener {
  final DialogWithViewPager$$ViewBinder binder;

  final DialogWithViewPager dialog;

  IKnowClickListener(DialogWithViewPager$$ViewBinder binder,
      DialogWithViewPager dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onIKnow();
  }
}
