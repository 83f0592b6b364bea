/*
 * Connects the views of an inflated order-detail layout to the fields of ActivityOrderDetail, and
 * disconnects them again. bind looks up each resource id in source through the ButterKnife Finder,
 * casts the found view to the field's declared type and stores it on the target. It also attaches
 * click listeners to the pay button and the invoice-info frame. unbind sets to null every field
 * that bind assigned. bind needs a source that already holds the layout, because every lookup is a
 * required one, and the target's code can use these fields only between bind and unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityOrderDetail$$ViewBinder
  <T extends ActivityOrderDetail> implements ButterKnife.ViewBinder<T> {

  /**
   * Each required lookup passes a description such as "field 'mTvRoomNum'", which ButterKnife puts
   * into its error when the id is not found. castView checks the view against the field type using
   * the same description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvRoomNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_room_num, "field 'mTvRoomNum'"), R.id.tv_room_num, "field 'mTvRoomNum'");
    target.mTvSpaceAddr = finder.castView((View) finder.findRequiredView(source, R.id.tv_space_addr, "field 'mTvSpaceAddr'"), R.id.tv_space_addr, "field 'mTvSpaceAddr'");
    target.mTvSpaceName = finder.castView((View) finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpaceName'"), R.id.tv_space_name, "field 'mTvSpaceName'");
    target.mTvSpaceUseNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_space_use_num, "field 'mTvSpaceUseNum'"), R.id.tv_space_use_num, "field 'mTvSpaceUseNum'");
    target.mTvSpacePrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_space_price, "field 'mTvSpacePrice'"), R.id.tv_space_price, "field 'mTvSpacePrice'");
    target.mTvBeginTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime'"), R.id.tv_begin_time, "field 'mTvBeginTime'");
    target.mTvMeetingTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_meeting_time, "field 'mTvMeetingTime'"), R.id.tv_meeting_time, "field 'mTvMeetingTime'");
    target.mTvMeetingPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_meeting_price, "field 'mTvMeetingPrice'"), R.id.tv_meeting_price, "field 'mTvMeetingPrice'");
    target.mTvMeetingGoods = finder.castView((View) finder.findRequiredView(source, R.id.tv_meeting_goods, "field 'mTvMeetingGoods'"), R.id.tv_meeting_goods, "field 'mTvMeetingGoods'");
    target.mLLMeetingGoodsWrapper = finder.castView((View) finder.findRequiredView(source, R.id.ll_meeting_goods_wrapper, "field 'mLLMeetingGoodsWrapper'"), R.id.ll_meeting_goods_wrapper, "field 'mLLMeetingGoodsWrapper'");
    // Fields declared as plain View need no cast, so the found view is stored directly without
    // castView.
    target.mLineGoodsTop = (View) finder.findRequiredView(source, R.id.line_goods_top, "field 'mLineGoodsTop'");
    target.mLineGoodsBottom = (View) finder.findRequiredView(source, R.id.line_goods_bottom, "field 'mLineGoodsBottom'");
    target.mLLSendTimeWrapper = finder.castView((View) finder.findRequiredView(source, R.id.ll_send_time_wrapper, "field 'mLLSendTimeWrapper'"), R.id.ll_send_time_wrapper, "field 'mLLSendTimeWrapper'");
    target.mLineSendTimeTop = (View) finder.findRequiredView(source, R.id.line_send_time_top, "field 'mLineSendTimeTop'");
    target.mLineSendTimeBottom = (View) finder.findRequiredView(source, R.id.line_send_time_bottom, "field 'mLineSendTimeBottom'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_send_meeting_time, "field 'mListView'"), R.id.lv_send_meeting_time, "field 'mListView'");
    target.mTvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'"), R.id.tv_total, "field 'mTvTotal'");
    target.mFlMeetingGoodsWrapper = finder.castView((View) finder.findRequiredView(source, R.id.fl_meeting_goods_wrapper, "field 'mFlMeetingGoodsWrapper'"), R.id.fl_meeting_goods_wrapper, "field 'mFlMeetingGoodsWrapper'");
    target.mTvMeetingGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_meeting_goods_price, "field 'mTvMeetingGoodsPrice'"), R.id.tv_meeting_goods_price, "field 'mTvMeetingGoodsPrice'");
    target.mRlDeductionWrapper = finder.castView((View) finder.findRequiredView(source, R.id.rl_deduction_wrapper, "field 'mRlDeductionWrapper'"), R.id.rl_deduction_wrapper, "field 'mRlDeductionWrapper'");
    target.mTvDeductionFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_deduction_fee, "field 'mTvDeductionFee'"), R.id.tv_deduction_fee, "field 'mTvDeductionFee'");
    target.mTvDeductionPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_deduction_price, "field 'mTvDeductionPrice'"), R.id.tv_deduction_price, "field 'mTvDeductionPrice'");
    target.mTvPayFee = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_fee, "field 'mTvPayFee'"), R.id.tv_pay_fee, "field 'mTvPayFee'");
    // One local holds the looked-up view, so the same instance both fills the field and receives
    // the click listener without a second lookup.
    View view;
    // The description names both the field and the onClicked method, because this single view
    // serves both bindings.
    view = (View) finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClicked'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
    // The listener is built from this binder and the target, which ties it to the activity
    // instance bound here.
    view.setOnClickListener(new OrderDetailFirstClickListener(this,target));
    // The switch gets no listener here; ActivityOrderDetail registers its own check listener on it
    // after the layout is set.
    target.mBtnSwitch = finder.castView((View) finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch'"), R.id.btn_switch, "field 'mBtnSwitch'");
    view = (View) finder.findRequiredView(source, R.id.fl_invoice_info, "field 'mFlInvoiceInfo' and method 'onClicked'");
    target.mFlInvoiceInfo = finder.castView(view, R.id.fl_invoice_info, "field 'mFlInvoiceInfo'");
    // The invoice-info frame gets its own listener class, built the same way as the pay button's.
    view.setOnClickListener(new OrderDetailSecondClickListener(this,target));
    target.mTvInvoiceInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_info, "field 'mTvInvoiceInfo'"), R.id.tv_invoice_info, "field 'mTvInvoiceInfo'");
  }

  /**
   * Clears each reference set in bind, in the same order, so reading one of these fields after
   * unbind yields null rather than a detached view.
   */
  @Override
  public void unbind(T target) {
    target.mTvRoomNum = null;
    target.mTvSpaceAddr = null;
    target.mTvSpaceName = null;
    target.mTvSpaceUseNum = null;
    target.mTvSpacePrice = null;
    target.mTvBeginTime = null;
    target.mTvMeetingTime = null;
    target.mTvMeetingPrice = null;
    target.mTvMeetingGoods = null;
    target.mLLMeetingGoodsWrapper = null;
    target.mLineGoodsTop = null;
    target.mLineGoodsBottom = null;
    target.mLLSendTimeWrapper = null;
    target.mLineSendTimeTop = null;
    target.mLineSendTimeBottom = null;
    target.mListView = null;
    target.mTvTotal = null;
    target.mFlMeetingGoodsWrapper = null;
    target.mTvMeetingGoodsPrice = null;
    target.mRlDeductionWrapper = null;
    target.mTvDeductionFee = null;
    target.mTvDeductionPrice = null;
    target.mTvPayFee = null;
    target.mBtnPay = null;
    target.mBtnSwitch = null;
    target.mFlInvoiceInfo = null;
    target.mTvInvoiceInfo = null;
  }
}
