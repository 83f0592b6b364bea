/*
 * Scrolls mHlPeoplenumList so the item at position has two item widths before it; for example,
 * position 5 with itemWidth 100 scrolls to 300.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

class ActivityApptMeetingScrollRunnable implements Runnable {
  final ActivityApptMeeting meeting;
  final int position;

  ActivityApptMeetingScrollRunnable(ActivityApptMeeting meeting, int position) {
    this.meeting = meeting;
    this.position = position;
  }

  @Override public void run() {
    // With position 0 or 1 the offset comes out negative.
    meeting.mHlPeoplenumList.scrollTo((position - 2) * meeting.itemWidth);
  }
}
