/*
 * Forwards a debounced tap and its view to ActivitySettings.checkVersion. The ButterKnife base
 * class ignores further taps until the re-enable task it posts has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsCheckVersionClick extends DebouncingOnClickListener {
  final ActivitySettings$$ViewBinder binder;

  final ActivitySettings settings;

  SettingsCheckVersionClick(ActivitySettings$$ViewBinder binder, ActivitySettings settings) {
    this.binder = binder;
    this.settings = settings;
  }

  @Override
  public void doClick(View view) {
    settings.checkVersion(view);
  }
}
