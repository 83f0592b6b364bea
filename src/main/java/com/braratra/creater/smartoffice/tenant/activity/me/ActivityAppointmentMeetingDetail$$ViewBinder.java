/*
 * Fills the eighteen view fields of ActivityAppointmentMeetingDetail from its inflated layout and
 * wires the cancel button, matching the @Bind and @OnClick annotations on that class. The activity
 * calls ButterKnife.bind(this) right after setContentView, so every id looked up below must exist
 * in that layout. unbind clears every field that bind set.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityAppointmentMeetingDetail$$ViewBinder<T extends ActivityAppointmentMeetingDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id or a view of another type stops bind with an error
    // quoting the field name given here, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpaceName'");
    target.mTvSpaceName = (TextView) finder.castView(view, R.id.tv_space_name, "field 'mTvSpaceName'");
    view = finder.findRequiredView(source, R.id.tv_space_addr, "field 'mTvSpaceAddr'");
    target.mTvSpaceAddr = (TextView) finder.castView(view, R.id.tv_space_addr, "field 'mTvSpaceAddr'");
    view = finder.findRequiredView(source, R.id.tv_room_num, "field 'mTvRoomNum'");
    target.mTvRoomNum = (TextView) finder.castView(view, R.id.tv_room_num, "field 'mTvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_space_use_num, "field 'mTvSpaceUseNum'");
    target.mTvSpaceUseNum = (TextView) finder.castView(view, R.id.tv_space_use_num, "field 'mTvSpaceUseNum'");
    view = finder.findRequiredView(source, R.id.tv_space_price, "field 'mTvSpacePrice'");
    target.mTvSpacePrice = (TextView) finder.castView(view, R.id.tv_space_price, "field 'mTvSpacePrice'");
    view = finder.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime'");
    target.mTvBeginTime = (TextView) finder.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'");
    view = finder.findRequiredView(source, R.id.tv_meeting_time, "field 'mTvMeetingTime'");
    target.mTvMeetingTime = (TextView) finder.castView(view, R.id.tv_meeting_time, "field 'mTvMeetingTime'");
    view = finder.findRequiredView(source, R.id.tv_meeting_price, "field 'mTvMeetingPrice'");
    target.mTvMeetingPrice = (TextView) finder.castView(view, R.id.tv_meeting_price, "field 'mTvMeetingPrice'");
    // The goods wrapper and the goods block are separate views: the activity hides the block as a
    // whole and adds item rows into the wrapper, so the layout must keep both ids.
    view = finder.findRequiredView(source, R.id.ll_meeting_goods_wrapper, "field 'mLlMeetingGoodsWrapper'");
    target.mLlMeetingGoodsWrapper = (LinearLayout) finder.castView(view, R.id.ll_meeting_goods_wrapper, "field 'mLlMeetingGoodsWrapper'");
    view = finder.findRequiredView(source, R.id.ll_meeting_goods_block, "field 'mLlMeetingGoodsBlock'");
    target.mLlMeetingGoodsBlock = (LinearLayout) finder.castView(view, R.id.ll_meeting_goods_block, "field 'mLlMeetingGoodsBlock'");
    view = finder.findRequiredView(source, R.id.tv_send_room_num, "field 'mTvSendRoomNum'");
    target.mTvSendRoomNum = (TextView) finder.castView(view, R.id.tv_send_room_num, "field 'mTvSendRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_send_room_hour, "field 'mTvSendRoomHour'");
    target.mTvSendRoomHour = (TextView) finder.castView(view, R.id.tv_send_room_hour, "field 'mTvSendRoomHour'");
    // The free-time container is bound next to its two text fields so the activity can hide the
    // whole section with one call.
    view = finder.findRequiredView(source, R.id.ll_send_time_wrapper, "field 'mLlSendTimeWrapper'");
    target.mLlSendTimeWrapper = (LinearLayout) finder.castView(view, R.id.ll_send_time_wrapper, "field 'mLlSendTimeWrapper'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = (TextView) finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    view = finder.findRequiredView(source, R.id.tv_meeting_goods_price, "field 'mTvMeetingGoodsPrice'");
    target.mTvMeetingGoodsPrice = (TextView) finder.castView(view, R.id.tv_meeting_goods_price, "field 'mTvMeetingGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_deduction_fee, "field 'mTvDeductionFee'");
    target.mTvDeductionFee = (TextView) finder.castView(view, R.id.tv_deduction_fee, "field 'mTvDeductionFee'");
    view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    target.mTvDeductionPrice = (TextView) finder.castView(view, R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_fee, "field 'mTvPayFee'");
    target.mTvPayFee = (TextView) finder.castView(view, R.id.tv_pay_fee, "field 'mTvPayFee'");
    // The cancel button is found for its click only and kept in no field, so unbind has nothing of
    // its own to clear for it.
    view = finder.findRequiredView(source, R.id.tv_cancel_appointment, "method 'cancelAppt'");
    // Debouncing drops clicks that come in before the first one is handled, so a quick double tap
    // does not stack two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAppt();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing all eighteen fields releases the activity's view references; the button's listener
    // stays set.
    target.mTvSpaceName = null;
    target.mTvSpaceAddr = null;
    target.mTvRoomNum = null;
    target.mTvSpaceUseNum = null;
    target.mTvSpacePrice = null;
    target.mTvBeginTime = null;
    target.mTvMeetingTime = null;
    target.mTvMeetingPrice = null;
    target.mLlMeetingGoodsWrapper = null;
    target.mLlMeetingGoodsBlock = null;
    target.mTvSendRoomNum = null;
    target.mTvSendRoomHour = null;
    target.mLlSendTimeWrapper = null;
    target.mTvTotal = null;
    target.mTvMeetingGoodsPrice = null;
    target.mTvDeductionFee = null;
    target.mTvDeductionPrice = null;
    target.mTvPayFee = null;
  }
}
