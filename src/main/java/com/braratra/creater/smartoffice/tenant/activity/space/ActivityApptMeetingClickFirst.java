/*
 * Passes a debounced click on a bound view to ActivityApptMeeting.onClicked along with that view,
 * so the one handler can tell which view fired.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityApptMeetingClickFirst extends DebouncingOnClickListener {
  final ActivityApptMeeting$$ViewBinder binder;
  final ActivityApptMeeting meeting;

  ActivityApptMeetingClickFirst(ActivityApptMeeting$$ViewBinder binder, ActivityApptMeeting meeting) {
    this.binder = binder;
    this.meeting = meeting;
  }

  /**
   * Runs only for clicks that ButterKnife's debouncing lets through, so rapid repeat taps do not
   * reach onClicked.
   */
  @Override public void doClick(View view) {
    meeting.onClicked(view);
  }
}
