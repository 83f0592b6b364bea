/*
 * Wires the venue-appointment detail screen to its layout. bind looks up each required view in
 * source by resource id, casts it and stores it in the matching field of target, then attaches a
 * click listener to the cancel button. unbind clears the same eight fields so the screen no longer
 * holds its views. The quoted field or method names are descriptions that the finder uses in its
 * lookup and cast failure messages.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityAppointmentVenueDetail$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityAppointmentVenueDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each result is cast into its typed field
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_office_name, "field 'mTvCampusName'");
    target.mTvCampusName = finder.castView(view, R.id.tv_office_name, "field 'mTvCampusName'");
    view = finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvCampusAddr'");
    target.mTvCampusAddr = finder.castView(view, R.id.tv_office_addr, "field 'mTvCampusAddr'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvUseTime'");
    target.mTvUseTime = finder.castView(view, R.id.tv_use_time, "field 'mTvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_appt_time, "field 'mTvApptTime'");
    target.mTvApptTime = finder.castView(view, R.id.tv_appt_time, "field 'mTvApptTime'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'mTvPeopleNum'");
    target.mTvPeopleNum = finder.castView(view, R.id.tv_people_num, "field 'mTvPeopleNum'");
    view = finder.findRequiredView(source, R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'");
    target.mFlFeeWrapper = finder.castView(view, R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    // The cancel button is found only to attach its listener and is not kept in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_cancel_appointment, "method 'cancelAppt'");
    view.setOnClickListener(new VenueAppointmentCancelClick(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the eight fields assigned in bind are nulled here; the listener set on the cancel view
    // is left in place.
    target.mTvCampusName = null;
    target.mTvCampusAddr = null;
    target.mTvUseTime = null;
    target.mTvOpenTime = null;
    target.mTvApptTime = null;
    target.mTvPeopleNum = null;
    target.mFlFeeWrapper = null;
    target.mTvFee = null;
  }
}
