/*
 * Connects FragmentResources fields to views in an inflated layout and attaches click listeners,
 * in the form ButterKnife's ViewBinder interface expects. bind looks up each id under source
 * through the finder, casts the view to the field's type and stores it on the target, and four ids
 * also get listeners. unbind clears only the fields and leaves those listeners on the views. bind
 * must run before the target reads any of these fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class FragmentResources$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.resources.FragmentResources> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error quoting the given field or method text when the
   * id is absent, so a layout missing any id stops binding there. castView reports a type mismatch
   * with the same text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPullToRefreshGv'");
    target.mPullToRefreshGv = finder.castView(view, R.id.view_content_container, "field 'mPullToRefreshGv'");
    view = finder.findRequiredView(source, R.id.view_banners, "field 'mAutoViewPager'");
    target.mAutoViewPager = finder.castView(view, R.id.view_banners, "field 'mAutoViewPager'");
    view = finder.findRequiredView(source, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
    target.mLlIndicatorWrapper = finder.castView(view, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
    target.mIvBanner = finder.castView(view, R.id.iv_banner, "field 'mIvBanner'");
    view = finder.findRequiredView(source, R.id.view_resource_bg, "field 'mViewTransBg' and method 'onChoose'");
    // mViewTransBg is declared as a plain View, so the found view is stored without castView.
    target.mViewTransBg = view;
    // The listener is built from this binder and the target, and the descriptor text ties this id
    // to the target's onChoose method.
    view.setOnClickListener(new ResourcesChooseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fl_industry_type, "field 'mFlIndustryType'");
    target.mFlIndustryType = finder.castView(view, R.id.fl_industry_type, "field 'mFlIndustryType'");
    view = finder.findRequiredView(source, R.id.fl_area_type, "field 'mFlAreaType'");
    target.mFlAreaType = finder.castView(view, R.id.fl_area_type, "field 'mFlAreaType'");
    view = finder.findRequiredView(source, R.id.tv_industry_choose, "field 'mTvIndustryName'");
    target.mTvIndustryName = finder.castView(view, R.id.tv_industry_choose, "field 'mTvIndustryName'");
    view = finder.findRequiredView(source, R.id.tv_area_choose, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_choose, "field 'mTvAreaName'");
    view = finder.findRequiredView(source, R.id.iv_industry_arrow, "field 'mIvIndustryArrow'");
    target.mIvIndustryArrow = finder.castView(view, R.id.iv_industry_arrow, "field 'mIvIndustryArrow'");
    view = finder.findRequiredView(source, R.id.iv_area_arrow, "field 'mIvAreaArrow'");
    target.mIvAreaArrow = finder.castView(view, R.id.iv_area_arrow, "field 'mIvAreaArrow'");
    view = finder.findRequiredView(source, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator'");
    target.mRlCafeUsingIndicator = finder.castView(view, R.id.rl_cafe_using_indicator_wrapper, "field 'mRlCafeUsingIndicator'");
    view = finder.findRequiredView(source, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    target.mTvUsingCampusSpaceName = finder.castView(view, R.id.tv_using_campus_space_name, "field 'mTvUsingCampusSpaceName'");
    view = finder.findRequiredView(source, R.id.iv_resource_search, "field 'mIvSearch' and method 'onChoose'");
    // This view serves two roles: it fills the mIvSearch field and receives a listener.
    target.mIvSearch = finder.castView(view, R.id.iv_resource_search, "field 'mIvSearch'");
    view.setOnClickListener(new ResourcesChooseSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sv_type, "field 'mSvType'");
    target.mSvType = finder.castView(view, R.id.sv_type, "field 'mSvType'");
    // These two ids only get listeners, and the target keeps no field for them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_industry_choose, "method 'onChoose'");
    view.setOnClickListener(new ResourcesChooseThirdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_area_choose, "method 'onChoose'");
    view.setOnClickListener(new ResourcesChooseFourthClickListener(this, target));
  }

  /**
   * Nulls every field set in bind so the target stops referring to views that are going away.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshGv = null;
    target.mAutoViewPager = null;
    target.mLlIndicatorWrapper = null;
    target.mIvBanner = null;
    target.mViewTransBg = null;
    target.mFlIndustryType = null;
    target.mFlAreaType = null;
    target.mTvIndustryName = null;
    target.mTvAreaName = null;
    target.mIvIndustryArrow = null;
    target.mIvAreaArrow = null;
    target.mRlCafeUsingIndicator = null;
    target.mTvUsingCampusSpaceName = null;
    target.mIvSearch = null;
    target.mSvType = null;
  }
}
