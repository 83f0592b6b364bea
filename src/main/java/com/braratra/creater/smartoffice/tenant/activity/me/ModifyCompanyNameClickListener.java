/*
 * Sends each click on its bound view to info.toModifyCompanyName(); the debouncing base ignores
 * further clicks until the re-enable it posts has run.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyCompanyNameClickListener extends DebouncingOnClickListener {
  final ActivityMemberInfo$$ViewBinder binder;
  final ActivityMemberInfo info;

  ModifyCompanyNameClickListener(ActivityMemberInfo$$ViewBinder binder,
      ActivityMemberInfo info) {
    this.binder = binder;
    this.info = info;
  }

  @Override public void doClick(View view) {
    info.toModifyCompanyName();
  }
}
