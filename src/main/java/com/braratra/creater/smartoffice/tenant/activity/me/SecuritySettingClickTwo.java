/*
 * Forwards a debounced tap and its view to ActivitySecuritySetting.onClicked.
 * SecuritySettingClickOne shares that handler, so onClicked receives whichever of the two views
 * was tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecuritySettingClickTwo extends DebouncingOnClickListener {
  final ActivitySecuritySetting$$ViewBinder binder;

  final ActivitySecuritySetting setting;

  SecuritySettingClickTwo(ActivitySecuritySetting$$ViewBinder binder, ActivitySecuritySetting setting) {
    this.binder = binder;
    this.setting = setting;
  }

  @Override
  public void doClick(View view) {
    setting.onClicked(view);
  }
}
