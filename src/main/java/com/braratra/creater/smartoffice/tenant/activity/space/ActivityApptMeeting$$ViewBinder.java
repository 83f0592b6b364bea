/*
 * Connects the meeting booking screen's layout views to ActivityApptMeeting's fields and handlers.
 * bind() looks up each view by id, casts it into the matching field and attaches listeners. The
 * people-number strip forwards item clicks to onItemClick. The address text and three more
 * clickable views all forward to the one onClicked method, which tells them apart by view id.
 * unbind() clears the five view fields; the handlers are only reached through the listeners.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.HorizontalListView;

public class ActivityApptMeeting$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeeting> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted description names
    // the field and method in that failure.
    view = (View) finder.findRequiredView(source, R.id.hl_people_num, "field 'mHlPeoplenumList' and method 'onItemClick'");
    target.mHlPeoplenumList = (HorizontalListView) finder.castView(view, R.id.hl_people_num, "field 'mHlPeoplenumList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position (p2) is passed on; the parent, child view and row id are
          // dropped.
          target.onItemClick(p2);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_meeting_addr, "field 'mTvMeetingAddr' and method 'onClicked'");
    target.mTvMeetingAddr = (TextView) finder.castView(view, R.id.tv_meeting_addr, "field 'mTvMeetingAddr'");
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not start the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    target.mTvBeginTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime'"), R.id.tv_begin_time, "field 'mTvBeginTime'");
    target.mTvMeetingTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_meeting_time, "field 'mTvMeetingTime'"), R.id.tv_meeting_time, "field 'mTvMeetingTime'");
    target.mCbProjection = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_projection, "field 'mCbProjection'"), R.id.cb_projection, "field 'mCbProjection'");
    // fl_begin_time, fl_meeting_time and btn_next are bound only to the handler and get no field,
    // so they are not nulled in unbind.
    view = (View) finder.findRequiredView(source, R.id.fl_begin_time, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_meeting_time, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The same five fields assigned in bind are released here.
    target.mHlPeoplenumList = null;
    target.mTvMeetingAddr = null;
    target.mTvBeginTime = null;
    target.mTvMeetingTime = null;
    target.mCbProjection = null;
  }
}
