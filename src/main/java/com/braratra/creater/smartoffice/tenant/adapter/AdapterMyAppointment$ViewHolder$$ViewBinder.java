/*
 * Binds the six TextViews of an appointment row into the holder's fields: usage time, name,
 * booking time, address, cancel button and usage status. unbind sets each of them back to null so
 * the holder releases the row.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterMyAppointment$ViewHolder$$ViewBinder<T extends AdapterMyAppointment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without one of these ids fails at bind time, and
    // the quoted field name appears in the message.
    view = finder.findRequiredView(source, R.id.tv_item_appt_using_time, "field 'mTvUsingTime'");
    target.mTvUsingTime = finder.castView(view, R.id.tv_item_appt_using_time, "field 'mTvUsingTime'");
    view = finder.findRequiredView(source, R.id.tv_item_appt_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_item_appt_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_item_appt_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_item_appt_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_item_appt_addr, "field 'mTvAddr'");
    target.mTvAddr = finder.castView(view, R.id.tv_item_appt_addr, "field 'mTvAddr'");
    view = finder.findRequiredView(source, R.id.tv_cancel_appointment, "field 'mTvCancelAppt'");
    target.mTvCancelAppt = finder.castView(view, R.id.tv_cancel_appointment, "field 'mTvCancelAppt'");
    view = finder.findRequiredView(source, R.id.tv_use_status, "field 'mTvUseStatus'");
    target.mTvUseStatus = finder.castView(view, R.id.tv_use_status, "field 'mTvUseStatus'");
  }

  /**
   * Clears exactly the six fields that bind assigned; the holder must be bound again before they
   * are read.
   */
  @Override public void unbind(T target) {
    target.mTvUsingTime = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvAddr = null;
    target.mTvCancelAppt = null;
    target.mTvUseStatus = null;
  }
}
