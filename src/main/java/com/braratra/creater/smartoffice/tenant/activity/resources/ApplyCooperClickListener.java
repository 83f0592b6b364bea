/*
 * Forwards a debounced click to ActivityApplyCooper.onSumbit with the clicked view;
 * DebouncingOnClickListener drops any click that arrives before the main thread re-enables it, so
 * one tap gives one submit.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyCooperClickListener extends DebouncingOnClickListener {
  private final ActivityApplyCooper$$ViewBinder binder;

  private final ActivityApplyCooper cooper;

  ApplyCooperClickListener(ActivityApplyCooper$$ViewBinder binder, ActivityApplyCooper cooper) {
    this.binder = binder;
    this.cooper = cooper;
  }

  @Override
  public void doClick(View view) {
    cooper.onSumbit(view);
  }
}
