/*
 * Forwards a debounced tap and its view to ActivitySettings.toRateUs. The ButterKnife base class
 * ignores further taps until the re-enable task it posts has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsRateUsClick extends DebouncingOnClickListener {
  final ActivitySettings$$ViewBinder binder;

  final ActivitySettings settings;

  SettingsRateUsClick(ActivitySettings$$ViewBinder binder, ActivitySettings settings) {
    this.binder = binder;
    this.settings = settings;
  }

  @Override
  public void doClick(View view) {
    settings.toRateUs(view);
  }
}
