/*
 * Passes a debounced click to DialogMeetingBeginTime.onClick with the view, which the dialog uses
 * to choose an action.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogMeetingBeginTimeClickFirst extends DebouncingOnClickListener {
  final DialogMeetingBeginTime$$ViewBinder binder;
  final DialogMeetingBeginTime time;

  DialogMeetingBeginTimeClickFirst(DialogMeetingBeginTime$$ViewBinder binder, DialogMeetingBeginTime time) {
    this.binder = binder;
    this.time = time;
  }

  /**
   * ButterKnife's debouncing has already filtered rapid repeat taps by the time this runs.
   */
  @Override public void doClick(View view) {
    time.onClick(view);
  }
}
