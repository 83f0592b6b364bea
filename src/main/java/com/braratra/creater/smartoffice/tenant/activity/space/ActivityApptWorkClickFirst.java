/*
 * Passes a debounced click to ActivityApptWork.onClicked with the view, so that one handler can
 * branch on the source.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptWorkClickFirst extends DebouncingOnClickListener {
  final ActivityApptWork$$ViewBinder binder;
  final ActivityApptWork work;

  ActivityApptWorkClickFirst(ActivityApptWork$$ViewBinder binder, ActivityApptWork work) {
    this.binder = binder;
    this.work = work;
  }

  /**
   * Only clicks that ButterKnife's debouncing accepts reach this call.
   */
  @Override public void doClick(View view) {
    work.onClicked(view);
  }
}
