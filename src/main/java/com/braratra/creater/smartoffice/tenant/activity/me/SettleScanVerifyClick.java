/*
 * Calls ActivitySettleScan.onVerify on a debounced tap, without passing the view. The ButterKnife
 * base class ignores further taps until the re-enable task it posts has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettleScanVerifyClick extends DebouncingOnClickListener {
  final ActivitySettleScan$$ViewBinder binder;

  final ActivitySettleScan scan;

  SettleScanVerifyClick(ActivitySettleScan$$ViewBinder binder, ActivitySettleScan scan) {
    this.binder = binder;
    this.scan = scan;
  }

  @Override
  public void doClick(View view) {
    scan.onVerify();
  }
}
