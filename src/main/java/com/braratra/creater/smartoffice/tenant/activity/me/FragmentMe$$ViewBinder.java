/*
 * Connects the views of the inflated "me" layout to FragmentMe. bind looks up each view by
 * resource id inside source, casts it to the type of the matching field on the target and stores
 * it. For clickable entries it also attaches a listener object built from this binder and the
 * target. unbind clears the same 26 fields again. FragmentMe.onCreateView calls
 * ButterKnife.bind(this, view) after inflating, which reaches bind with the inflated root as
 * source. FragmentMe.onDestroy calls ButterKnife.unbind, which reaches unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Sits in FragmentMe's package because the bound fields are package-private and are assigned
 * directly. T lets the same binder serve FragmentMe or a subclass, since it only touches ids and
 * fields declared on FragmentMe.
 */
public class FragmentMe$$ViewBinder<T extends FragmentMe> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_common_normal_user_info_wrapper, "field 'mLlCommonUserBlock'");
    // castView casts to the declared field type, here LinearLayout, and fails with the same
    // description if the layout holds a different view class at that id.
    target.mLlCommonUserBlock = finder.castView(view, R.id.ll_common_normal_user_info_wrapper, "field 'mLlCommonUserBlock'");
    view = finder.findRequiredView(source, R.id.tv_mine_my_space_wrapper, "field 'mTvMySpaceWrapper' and method 'toMySpace'");
    target.mTvMySpaceWrapper = finder.castView(view, R.id.tv_mine_my_space_wrapper, "field 'mTvMySpaceWrapper'");
    // The listener is created from this binder and the target; the description on the lookup above
    // names toMySpace as the fragment method it serves.
    view.setOnClickListener(new MeMySpaceClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_circle_wrapper, "field 'mTvMineCircleWrapper' and method 'toMyCircle'");
    target.mTvMineCircleWrapper = finder.castView(view, R.id.tv_mine_circle_wrapper, "field 'mTvMineCircleWrapper'");
    view.setOnClickListener(new MeMyCircleClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_my_booking_wrapper, "field 'mTvMyBookingWrapper' and method 'toMyAppointment'");
    target.mTvMyBookingWrapper = finder.castView(view, R.id.tv_mine_my_booking_wrapper, "field 'mTvMyBookingWrapper'");
    view.setOnClickListener(new MeMyAppointmentClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_my_expense_wrapper, "field 'mTvMyExpenseWrapper' and method 'toMyExpense'");
    target.mTvMyExpenseWrapper = finder.castView(view, R.id.tv_mine_my_expense_wrapper, "field 'mTvMyExpenseWrapper'");
    view.setOnClickListener(new MeMyExpenseClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_event_wrapper, "field 'mTvMyEventWrapper' and method 'toMyEvent'");
    target.mTvMyEventWrapper = finder.castView(view, R.id.tv_my_event_wrapper, "field 'mTvMyEventWrapper'");
    view.setOnClickListener(new MeMyEventClick(this, target));
    view = finder.findRequiredView(source, R.id.rl_mine_my_account_wrapper, "field 'mRlMyAccountWrapper' and method 'toMyAccount'");
    target.mRlMyAccountWrapper = finder.castView(view, R.id.rl_mine_my_account_wrapper, "field 'mRlMyAccountWrapper'");
    view.setOnClickListener(new MeMyAccountClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_mine_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_mine_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_to_be_member_wrapper, "field 'mTvToBeMemberWrapper' and method 'toBeMember'");
    target.mTvToBeMemberWrapper = finder.castView(view, R.id.tv_to_be_member_wrapper, "field 'mTvToBeMemberWrapper'");
    view.setOnClickListener(new MeBeMemberClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_cooper_wrapper, "field 'mTvCooperWrapper' and method 'toCooper'");
    target.mTvCooperWrapper = finder.castView(view, R.id.tv_mine_cooper_wrapper, "field 'mTvCooperWrapper'");
    view.setOnClickListener(new FragmentMeCooperClick(this, target));
    // This view and the later ones for tv_mine_apply_wrapper, iv_vip, tv_login, fl_my_topic,
    // tv_settlem_center, mine_top_layout, tv_member_guid_wrapper and tv_my_coupons all name
    // toMemberInfoOrVipIntroduction. Each gets its own listener object, and the fragment method
    // tells them apart by switching on the clicked view's id.
    view = finder.findRequiredView(source, R.id.rl_mine_msg_wrapper, "field 'mRlMsgWrapper' and method 'toMemberInfoOrVipIntroduction'");
    target.mRlMsgWrapper = finder.castView(view, R.id.rl_mine_msg_wrapper, "field 'mRlMsgWrapper'");
    view.setOnClickListener(new FragmentMeMemberInfoClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_apply_wrapper, "field 'mTvApplyWrapper' and method 'toMemberInfoOrVipIntroduction'");
    target.mTvApplyWrapper = finder.castView(view, R.id.tv_mine_apply_wrapper, "field 'mTvApplyWrapper'");
    view.setOnClickListener(new MeMemberInfoClickOne(this, target));
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip' and method 'toMemberInfoOrVipIntroduction'");
    target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
    view.setOnClickListener(new MeMemberInfoClickTwo(this, target));
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'toMemberInfoOrVipIntroduction'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new MeMemberInfoClickThree(this, target));
    view = finder.findRequiredView(source, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator' and method 'toCafeUsing'");
    target.mRlCafeUsingIndicator = finder.castView(view, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator'");
    view.setOnClickListener(new MeCafeUsingClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    target.mTvUsingCampusSpaceName = finder.castView(view, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    view = finder.findRequiredView(source, R.id.iv_msg_center_badge, "field 'mTvMsgBadge'");
    target.mTvMsgBadge = finder.castView(view, R.id.iv_msg_center_badge, "field 'mTvMsgBadge'");
    view = finder.findRequiredView(source, R.id.ll_topic_wrapper, "field 'mLlTopicWrapper'");
    target.mLlTopicWrapper = finder.castView(view, R.id.ll_topic_wrapper, "field 'mLlTopicWrapper'");
    view = finder.findRequiredView(source, R.id.fl_my_topic, "field 'mFlMyTopic' and method 'toMemberInfoOrVipIntroduction'");
    target.mFlMyTopic = finder.castView(view, R.id.fl_my_topic, "field 'mFlMyTopic'");
    view.setOnClickListener(new MeMemberInfoClickFour(this, target));
    view = finder.findRequiredView(source, R.id.tv_msg_wrapper, "field 'mTvMsgWwrapper'");
    target.mTvMsgWwrapper = finder.castView(view, R.id.tv_msg_wrapper, "field 'mTvMsgWwrapper'");
    view = finder.findRequiredView(source, R.id.iv_topic_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_topic_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.line_msg, "field 'mLineMsg'");
    // mLineMsg is declared as plain View, so no cast is needed and the found view is stored as it
    // is; mLineTopic below is handled the same way.
    target.mLineMsg = view;
    view = finder.findRequiredView(source, R.id.line_topic, "field 'mLineTopic'");
    target.mLineTopic = view;
    view = finder.findRequiredView(source, R.id.view_title_container, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.view_title_container, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.tv_settlem_center, "field 'mTvSettle' and method 'toMemberInfoOrVipIntroduction'");
    target.mTvSettle = finder.castView(view, R.id.tv_settlem_center, "field 'mTvSettle'");
    view.setOnClickListener(new MeMemberInfoClickFive(this, target));
    // From here on, views are looked up only to attach click listeners. No field keeps them, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.mine_top_layout, "method 'toMemberInfoOrVipIntroduction'");
    view.setOnClickListener(new MeMemberInfoClickSix(this, target));
    view = finder.findRequiredView(source, R.id.tv_member_guid_wrapper, "method 'toMemberInfoOrVipIntroduction'");
    view.setOnClickListener(new MeMemberInfoClickSeven(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_coupons, "method 'toMemberInfoOrVipIntroduction'");
    view.setOnClickListener(new MeMemberInfoClickEight(this, target));
    // img_qrcode and img_key both name onQrcode, which switches on the view id to choose between
    // the scanner and the key panel.
    view = finder.findRequiredView(source, R.id.img_qrcode, "method 'onQrcode'");
    view.setOnClickListener(new MeQrcodeClickOne(this, target));
    view = finder.findRequiredView(source, R.id.img_key, "method 'onQrcode'");
    view.setOnClickListener(new MeQrcodeClickTwo(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_advice_and_giveback_wrapper, "method 'toAdviceAndGiveBack'");
    view.setOnClickListener(new MeAdviceClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_mine_setting_wrapper, "method 'toAppSettings'");
    view.setOnClickListener(new MeAppSettingsClick(this, target));
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, in the same order, so the fragment no longer holds its
    // views; the click listeners stay attached to the views themselves. FragmentMe's public
    // setters for the cafe indicator, campus name and badge check these fields for null, so calls
    // arriving after unbind change nothing.
    target.mLlCommonUserBlock = null;
    target.mTvMySpaceWrapper = null;
    target.mTvMineCircleWrapper = null;
    target.mTvMyBookingWrapper = null;
    target.mTvMyExpenseWrapper = null;
    target.mTvMyEventWrapper = null;
    target.mRlMyAccountWrapper = null;
    target.mTvName = null;
    target.mIvAvatar = null;
    target.mTvToBeMemberWrapper = null;
    target.mTvCooperWrapper = null;
    target.mRlMsgWrapper = null;
    target.mTvApplyWrapper = null;
    target.mIvVip = null;
    target.mTvLogin = null;
    target.mRlCafeUsingIndicator = null;
    target.mTvUsingCampusSpaceName = null;
    target.mTvMsgBadge = null;
    target.mLlTopicWrapper = null;
    target.mFlMyTopic = null;
    target.mTvMsgWwrapper = null;
    target.mIvArrow = null;
    target.mLineMsg = null;
    target.mLineTopic = null;
    target.mRlTitle = null;
    target.mTvSettle = null;
  }
}
