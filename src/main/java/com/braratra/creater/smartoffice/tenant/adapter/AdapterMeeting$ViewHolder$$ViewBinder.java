/*
 * Fills a meeting booking row's holder with its views. bind finds five text views by id: room,
 * booking time, address, meeting time and check. It stores them in the holder's fields, and unbind
 * sets each field back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterMeeting$ViewHolder$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.adapter.AdapterMeeting.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required. A row layout without one of these ids fails at bind time,
    // with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.tv_meeting_room, "field 'mTvMeetingRoom'");
    target.mTvMeetingRoom = finder.castView(view, R.id.tv_meeting_room, "field 'mTvMeetingRoom'");
    view = finder.findRequiredView(source, R.id.tv_appt_time, "field 'mTvApptTime'");
    target.mTvApptTime = finder.castView(view, R.id.tv_appt_time, "field 'mTvApptTime'");
    view = finder.findRequiredView(source, R.id.tv_meeting_addr, "field 'mTvMeetingAddr'");
    target.mTvMeetingAddr = finder.castView(view, R.id.tv_meeting_addr, "field 'mTvMeetingAddr'");
    view = finder.findRequiredView(source, R.id.tv_meeting_time, "field 'mTvMeetingTime'");
    target.mTvMeetingTime = finder.castView(view, R.id.tv_meeting_time, "field 'mTvMeetingTime'");
    // The check text is bound like the others, so the row layout must contain it even though the
    // adapter's getView writes no text to it.
    view = finder.findRequiredView(source, R.id.tv_check, "field 'mTvCheck'");
    target.mTvCheck = finder.castView(view, R.id.tv_check, "field 'mTvCheck'");
  }

  @Override public void unbind(T target) {
    target.mTvMeetingRoom = null;
    target.mTvApptTime = null;
    target.mTvMeetingAddr = null;
    target.mTvMeetingTime = null;
    target.mTvCheck = null;
  }
}
