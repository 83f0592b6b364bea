/*
 * Forwards a debounced tap to ActivitySettings.toLogout, without passing the view. The ButterKnife
 * base class ignores further taps until its posted re-enable task has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsLogoutClick extends DebouncingOnClickListener {
  final ActivitySettings$$ViewBinder binder;

  final ActivitySettings settings;

  SettingsLogoutClick(ActivitySettings$$ViewBinder binder, ActivitySettings settings) {
    this.binder = binder;
    this.settings = settings;
  }

  @Override
  public void doClick(View view) {
    settings.toLogout();
  }
}
