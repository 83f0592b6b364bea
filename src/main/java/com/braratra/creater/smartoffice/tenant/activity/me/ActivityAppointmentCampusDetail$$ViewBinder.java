/*
 * Fills the view fields of ActivityAppointmentCampusDetail from the inflated layout and wires its
 * cancel button, matching each @Bind and @OnClick annotation in that class. bind must run after
 * the layout is set, since each lookup searches source for its id. unbind later clears the same
 * eight fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityAppointmentCampusDetail$$ViewBinder<T extends ActivityAppointmentCampusDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted field when the id is absent, and
    // castView does the same when the view is not the declared type, so a layout change shows up
    // at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.tv_office_name, "field 'mTvCampusName'");
    target.mTvCampusName = (TextView) finder.castView(view, R.id.tv_office_name, "field 'mTvCampusName'");
    view = finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvCampusAddr'");
    target.mTvCampusAddr = (TextView) finder.castView(view, R.id.tv_office_addr, "field 'mTvCampusAddr'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvCampusUsingTime'");
    target.mTvCampusUsingTime = (TextView) finder.castView(view, R.id.tv_use_time, "field 'mTvCampusUsingTime'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = (TextView) finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'mTvWorkTime'");
    target.mTvWorkTime = (TextView) finder.castView(view, R.id.tv_work_time, "field 'mTvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum'");
    target.mTvPeopleNum = (TextView) finder.castView(view, R.id.tv_people_num, "field 'mTvPeopleNum'");
    view = finder.findRequiredView(source, R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'");
    target.mFlFeeWrapper = (FrameLayout) finder.castView(view, R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = (TextView) finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    // The button is looked up only to attach a click and is kept in no field; its string names the
    // method to report if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_cancel_appointment, "method 'cancelAppt'");
    // The debouncing listener lets one click through and drops others that arrive before it
    // resets, so a quick double tap opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAppt();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; the click listener set in
    // bind stays on the button.
    target.mTvCampusName = null;
    target.mTvCampusAddr = null;
    target.mTvCampusUsingTime = null;
    target.mTvOpenTime = null;
    target.mTvWorkTime = null;
    target.mTvPeopleNum = null;
    target.mFlFeeWrapper = null;
    target.mTvFee = null;
  }
}
