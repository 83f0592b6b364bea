/*
 * Binds the views of ActivityReApptMeeting's layout into the activity's package-private fields,
 * and releases them again. bind looks up each id in the source with findRequiredView and casts the
 * view to the field's declared type with castView. For the three clickable containers it also
 * attaches a click listener built from this binder and the target. unbind clears the same twenty
 * fields, so the bind and unbind lists must be kept in step whenever a field is added or removed.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;

public class ActivityReApptMeeting$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityReApptMeeting> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and for clickable views the onClicked
   * method, so a missing id or a wrong view type is reported with that name. The single view local
   * is reused for every id, so each assignment must come straight after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_room_num, "field 'mTvRoomNum'");
    target.mTvRoomNum = finder.castView(view, R.id.tv_room_num, "field 'mTvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_space_use_num, "field 'mTvSpaceUseNum'");
    target.mTvSpaceUseNum = finder.castView(view, R.id.tv_space_use_num, "field 'mTvSpaceUseNum'");
    view = finder.findRequiredView(source, R.id.tv_space_price, "field 'mTvSpacePrice'");
    target.mTvSpacePrice = finder.castView(view, R.id.tv_space_price, "field 'mTvSpacePrice'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'mTvAddTime'");
    target.mTvAddTime = finder.castView(view, R.id.tv_add_time, "field 'mTvAddTime'");
    view = finder.findRequiredView(source, R.id.tv_meeting_end_time, "field 'mTvMeetingEndTime'");
    target.mTvMeetingEndTime = finder.castView(view, R.id.tv_meeting_end_time, "field 'mTvMeetingEndTime'");
    view = finder.findRequiredView(source, R.id.tv_meeting_price, "field 'mTvMeetingPrice'");
    target.mTvMeetingPrice = finder.castView(view, R.id.tv_meeting_price, "field 'mTvMeetingPrice'");
    view = finder.findRequiredView(source, R.id.ll_send_time_wrapper, "field 'mLLSendTimeWrapper'");
    target.mLLSendTimeWrapper = finder.castView(view, R.id.ll_send_time_wrapper, "field 'mLLSendTimeWrapper'");
    // The two divider lines are stored as plain View, so no castView call is needed. The activity
    // hides them when there are no agreement entries.
    view = finder.findRequiredView(source, R.id.line_send_time_top, "field 'mLineSendTimeTop'");
    target.mLineSendTimeTop = view;
    view = finder.findRequiredView(source, R.id.line_send_time_bottom, "field 'mLineSendTimeBottom'");
    target.mLineSendTimeBottom = view;
    view = finder.findRequiredView(source, R.id.lv_send_meeting_time, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_send_meeting_time, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.rl_deduction_wrapper, "field 'mRlDeductionWrapper'");
    target.mRlDeductionWrapper = finder.castView(view, R.id.rl_deduction_wrapper, "field 'mRlDeductionWrapper'");
    view = finder.findRequiredView(source, R.id.tv_deduction_fee, "field 'mTvDeductionFee'");
    target.mTvDeductionFee = finder.castView(view, R.id.tv_deduction_fee, "field 'mTvDeductionFee'");
    view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    target.mTvDeductionPrice = finder.castView(view, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_fee, "field 'mTvPayFee'");
    target.mTvPayFee = finder.castView(view, R.id.tv_pay_fee, "field 'mTvPayFee'");
    // The description names both the field and onClicked because this one lookup serves both
    // bindings. The listener is then set on the same view reference that was stored in mBtnReappt.
    view = finder.findRequiredView(source, R.id.btn_reappt, "field 'mBtnReappt' and method 'onClicked'");
    target.mBtnReappt = finder.castView(view, R.id.btn_reappt, "field 'mBtnReappt'");
    view.setOnClickListener(
      new ReApptMeetingClickOne(this, target));
    view = finder.findRequiredView(source, R.id.fl_add_time_wrapper, "field 'mFlAddTimeWrapper' and method 'onClicked'");
    target.mFlAddTimeWrapper = finder.castView(view, R.id.fl_add_time_wrapper, "field 'mFlAddTimeWrapper'");
    view.setOnClickListener(
      new ReApptMeetingClickTwo(this, target));
    // No listener is set here; the activity registers itself through setOnCheckListener in
    // initViews.
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch'");
    target.mBtnSwitch = finder.castView(view, R.id.btn_switch, "field 'mBtnSwitch'");
    view = finder.findRequiredView(source, R.id.fl_invoice_info, "field 'mFlInvoiceInfo' and method 'onClicked'");
    target.mFlInvoiceInfo = finder.castView(view, R.id.fl_invoice_info, "field 'mFlInvoiceInfo'");
    view.setOnClickListener(
      new ReApptMeetingClickThree(this, target));
    view = finder.findRequiredView(source, R.id.tv_invoice_info, "field 'mTvInvoiceInfo'");
    target.mTvInvoiceInfo = finder.castView(view, R.id.tv_invoice_info, "field 'mTvInvoiceInfo'");
  }

  /**
   * Sets every field bound above back to null so the target no longer holds its views. The three
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvRoomNum = null;
    target.mTvSpaceUseNum = null;
    target.mTvSpacePrice = null;
    target.mTvAddTime = null;
    target.mTvMeetingEndTime = null;
    target.mTvMeetingPrice = null;
    target.mLLSendTimeWrapper = null;
    target.mLineSendTimeTop = null;
    target.mLineSendTimeBottom = null;
    target.mListView = null;
    target.mTvTotal = null;
    target.mRlDeductionWrapper = null;
    target.mTvDeductionFee = null;
    target.mTvDeductionPrice = null;
    target.mTvPayFee = null;
    target.mBtnReappt = null;
    target.mFlAddTimeWrapper = null;
    target.mBtnSwitch = null;
    target.mFlInvoiceInfo = null;
    target.mTvInvoiceInfo = null;
  }
}
