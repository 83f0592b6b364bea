/*
 * Passes a debounced click on a second view to the same DialogMeetingBeginTime.onClick handler as
 * the first listener.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogMeetingBeginTimeClickSecond extends DebouncingOnClickListener {
  final DialogMeetingBeginTime$$ViewBinder binder;
  final DialogMeetingBeginTime time;

  DialogMeetingBeginTimeClickSecond(DialogMeetingBeginTime$$ViewBinder binder, DialogMeetingBeginTime time) {
    this.binder = binder;
    this.time = time;
  }

  /**
   * Which view fired is how the handler tells the two bindings apart.
   */
  @Override public void doClick(View view) {
    time.onClick(view);
  }
}
