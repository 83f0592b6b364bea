/*
 * Binds the views of ActivityFriendsInfo's layout to its fields, and clears those fields again
 * when the binding is released. bind looks up each id in source, casts the view to the field's
 * type and stores it in target. For four views it also sets a click listener built from this
 * binder and the target. Those four ids are the same four listed in the @OnClick annotation on
 * ActivityFriendsInfo.onClicked, and their description strings name that method. unbind sets back
 * to null each of the 27 fields that bind assigns.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * T is bounded by ActivityFriendsInfo, so one binder serves that activity and any subclass. Each
 * field it writes must stay non-private in the activity for these direct assignments to compile.
 */
public class ActivityFriendsInfo$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.community.ActivityFriendsInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view takes two steps: findRequiredView, then castView. The quoted strings name the field,
   * and ButterKnife uses them in the error it raises when a required view is absent or of the
   * wrong type. Because findRequiredView fails on a missing id, every id used here must exist in
   * the layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top_container, "field 'mLlTopContainer'");
    target.mLlTopContainer = finder.castView(view, R.id.ll_top_container, "field 'mLlTopContainer'");
    view = finder.findRequiredView(source, R.id.iv_biz_intro, "field 'mIvBizIntro'");
    target.mIvBizIntro = finder.castView(view, R.id.iv_biz_intro, "field 'mIvBizIntro'");
    // This description names both the field and the click method, which marks one of the four
    // views that get a listener as well as a field.
    view = finder.findRequiredView(source, R.id.tv_expand_or_collapse, "field 'mTvExpandOrCollapse' and method 'onClicked'");
    target.mTvExpandOrCollapse = finder.castView(view, R.id.tv_expand_or_collapse, "field 'mTvExpandOrCollapse'");
    // The listener is attached to the raw view, not to the cast field. It is built with this
    // binder and the target, so it can reach the activity after bind returns.
    view.setOnClickListener(new FriendsInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_biz_intro, "field 'mTvBizIntro'");
    target.mTvBizIntro = finder.castView(view, R.id.tv_biz_intro, "field 'mTvBizIntro'");
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mCivUserAvatar'");
    target.mCivUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mCivUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    // tv_company_top fills mTvCompany in the profile header. A different id, tv_company, fills
    // tvCompany in the topic author block below.
    view = finder.findRequiredView(source, R.id.tv_company_top, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company_top, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'");
    target.mTvIndustry = finder.castView(view, R.id.tv_industry, "field 'mTvIndustry'");
    view = finder.findRequiredView(source, R.id.btn_private_msg, "field 'mBtnMsg' and method 'onClicked'");
    target.mBtnMsg = finder.castView(view, R.id.btn_private_msg, "field 'mBtnMsg'");
    view.setOnClickListener(new FriendsInfoClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.iv_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_publish_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.expandable_text, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise_count, "field 'mTvPraiseCount' and method 'onClicked'");
    target.mTvPraiseCount = finder.castView(view, R.id.tv_praise_count, "field 'mTvPraiseCount'");
    view.setOnClickListener(new FriendsInfoClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommemtCount'");
    target.mTvCommemtCount = finder.castView(view, R.id.tv_comment_count, "field 'mTvCommemtCount'");
    // These eight ids are cast to ViewStub. The activity inflates each stub itself when the topic
    // needs that block, so binding does not inflate them.
    view = finder.findRequiredView(source, R.id.vs_one_pic, "field 'mOnePicView'");
    target.mOnePicView = finder.castView(view, R.id.vs_one_pic, "field 'mOnePicView'");
    view = finder.findRequiredView(source, R.id.vs_multi_pic, "field 'mMultiPicView'");
    target.mMultiPicView = finder.castView(view, R.id.vs_multi_pic, "field 'mMultiPicView'");
    view = finder.findRequiredView(source, R.id.vs_vote_items, "field 'mVoteItemView'");
    target.mVoteItemView = finder.castView(view, R.id.vs_vote_items, "field 'mVoteItemView'");
    view = finder.findRequiredView(source, R.id.vs_vote_items_one_pic, "field 'mVoteOnePicView'");
    target.mVoteOnePicView = finder.castView(view, R.id.vs_vote_items_one_pic, "field 'mVoteOnePicView'");
    view = finder.findRequiredView(source, R.id.vs_vote_items_multi_pic, "field 'mVoteMutilPicView'");
    target.mVoteMutilPicView = finder.castView(view, R.id.vs_vote_items_multi_pic, "field 'mVoteMutilPicView'");
    view = finder.findRequiredView(source, R.id.vs_vote_result, "field 'mVoteResultView'");
    target.mVoteResultView = finder.castView(view, R.id.vs_vote_result, "field 'mVoteResultView'");
    view = finder.findRequiredView(source, R.id.vs_vote_result_one_pic, "field 'mVoteResultOnePicView'");
    target.mVoteResultOnePicView = finder.castView(view, R.id.vs_vote_result_one_pic, "field 'mVoteResultOnePicView'");
    view = finder.findRequiredView(source, R.id.vs_vote_result_multi_pic, "field 'mVoteResultMutilPicView'");
    target.mVoteResultMutilPicView = finder.castView(view, R.id.vs_vote_result_multi_pic, "field 'mVoteResultMutilPicView'");
    view = finder.findRequiredView(source, R.id.ll_business_wrapper, "field 'mLlBusinessWrapper'");
    target.mLlBusinessWrapper = finder.castView(view, R.id.ll_business_wrapper, "field 'mLlBusinessWrapper'");
    view = finder.findRequiredView(source, R.id.ll_publish_info_wrapper, "field 'mLlPublishInfoWrapper' and method 'onClicked'");
    target.mLlPublishInfoWrapper = finder.castView(view, R.id.ll_publish_info_wrapper, "field 'mLlPublishInfoWrapper'");
    view.setOnClickListener(new FriendsInfoClickListener4(this, target));
  }

  /**
   * Clears every field bind assigned, in the same order, so the target no longer points at the old
   * view tree. The click listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.mLlTopContainer = null;
    target.mIvBizIntro = null;
    target.mTvExpandOrCollapse = null;
    target.mTvBizIntro = null;
    target.mCivUserAvatar = null;
    target.mTvUserName = null;
    target.mTvCompany = null;
    target.mTvPosition = null;
    target.mTvIndustry = null;
    target.mBtnMsg = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mTvPraiseCount = null;
    target.mTvCommemtCount = null;
    target.mOnePicView = null;
    target.mMultiPicView = null;
    target.mVoteItemView = null;
    target.mVoteOnePicView = null;
    target.mVoteMutilPicView = null;
    target.mVoteResultView = null;
    target.mVoteResultOnePicView = null;
    target.mVoteResultMutilPicView = null;
    target.mLlBusinessWrapper = null;
    target.mLlPublishInfoWrapper = null;
  }
}
