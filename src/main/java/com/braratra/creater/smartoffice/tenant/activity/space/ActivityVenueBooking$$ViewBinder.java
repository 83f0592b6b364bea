/*
 * Wires the booking screen's views into an ActivityVenueBooking instance and clears them again.
 * bind looks up each id in source, casts the view into the matching field on the target, and for
 * five ids attaches a debouncing click listener that forwards to target.onClicked. unbind nulls
 * the fields. bind has to run after the layout is in place, because each lookup is a required one,
 * and the target's view fields stay null between unbind and the next bind.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;

public class ActivityVenueBooking$$ViewBinder<T extends ActivityVenueBooking> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a text naming the field and/or method it serves; ButterKnife puts that text
   * into the error it throws when the id is missing from source. The local view is reused for
   * every id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvOfficeAddr' and method 'onClicked'");
    target.mTvOfficeAddr = finder.castView(view, R.id.tv_office_addr, "field 'mTvOfficeAddr'");
    // The listener goes on the same view that was just stored in mTvOfficeAddr.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvUseTime'");
    target.mTvUseTime = finder.castView(view, R.id.tv_use_time, "field 'mTvUseTime'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'mTvWorkTime'");
    target.mTvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'mTvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_use_num, "field 'mTvUseNum'");
    target.mTvUseNum = finder.castView(view, R.id.tv_use_num, "field 'mTvUseNum'");
    view = finder.findRequiredView(source, R.id.tv_contact_person, "field 'mTvContactPerson'");
    target.mTvContactPerson = finder.castView(view, R.id.tv_contact_person, "field 'mTvContactPerson'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'mTvContactPhone'");
    target.mTvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'mTvContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_open_time, "field 'mTvOpenTime'");
    target.mTvOpenTime = finder.castView(view, R.id.tv_open_time, "field 'mTvOpenTime'");
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'mTvFee'");
    target.mTvFee = finder.castView(view, R.id.tv_fee, "field 'mTvFee'");
    view = finder.findRequiredView(source, R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'");
    target.mFlFeeWrapper = finder.castView(view, R.id.fl_fee_wrapper, "field 'mFlFeeWrapper'");
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch'");
    target.mBtnSwitch = finder.castView(view, R.id.btn_switch, "field 'mBtnSwitch'");
    view = finder.findRequiredView(source, R.id.fl_invoice_info, "field 'mFlInvoiceInfo' and method 'onClicked'");
    target.mFlInvoiceInfo = finder.castView(view, R.id.fl_invoice_info, "field 'mFlInvoiceInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invoice_info, "field 'mTvInvoiceInfo'");
    target.mTvInvoiceInfo = finder.castView(view, R.id.tv_invoice_info, "field 'mTvInvoiceInfo'");
    // btn_pay, fl_work_time_wrapper and fl_appt_day get only a listener and no field on the
    // target, so nothing on the target refers to these views after bind returns.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_work_time_wrapper, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_appt_day, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Only the twelve bound fields are nulled; the click listeners set in bind remain on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvOfficeAddr = null;
    target.mTvUseTime = null;
    target.mTvWorkTime = null;
    target.mTvUseNum = null;
    target.mTvContactPerson = null;
    target.mTvContactPhone = null;
    target.mTvOpenTime = null;
    target.mTvFee = null;
    target.mFlFeeWrapper = null;
    target.mBtnSwitch = null;
    target.mFlInvoiceInfo = null;
    target.mTvInvoiceInfo = null;
  }
}
