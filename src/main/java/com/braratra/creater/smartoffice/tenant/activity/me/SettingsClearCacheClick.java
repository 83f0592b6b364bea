/*
 * Forwards a debounced tap and its view to ActivitySettings.clearCache. The ButterKnife base class
 * ignores further taps until the re-enable task it posts has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsClearCacheClick extends DebouncingOnClickListener {
  final ActivitySettings$$ViewBinder binder;

  final ActivitySettings settings;

  SettingsClearCacheClick(ActivitySettings$$ViewBinder binder, ActivitySettings settings) {
    this.binder = binder;
    this.settings = settings;
  }

  @Override
  public void doClick(View view) {
    settings.clearCache(view);
  }
}
