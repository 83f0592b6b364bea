/*
 * ButterKnife binder for the coupons screen. bind stores four views in the activity's fields and
 * connects the type label and the background view to onCoupons through two listener classes;
 * unbind clears the same four fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityMyCoupons$$ViewBinder<T extends ActivityMyCoupons> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coupons_type, "field 'mTvType' and method 'onCoupons'");
    target.mTvType = finder.castView(view, R.id.tv_coupons_type, "field 'mTvType'");
    view.setOnClickListener(new MyCouponsFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_bg, "field 'mVewBg' and method 'onCoupons'");
    // view_bg is stored as a plain View, so it needs no cast.
    target.mVewBg = view;
    view.setOnClickListener(new MyCouponsSecondClickListener(this, target));
    target.mLvCoupons = finder.castView(finder.findRequiredView(source, R.id.lv_coupons, "field 'mLvCoupons'"), R.id.lv_coupons, "field 'mLvCoupons'");
    target.mLvDrop = finder.castView(finder.findRequiredView(source, R.id.lv_drop, "field 'mLvDrop'"), R.id.lv_drop, "field 'mLvDrop'");
  }

  /**
   * Only the references are dropped; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTvType = null;
    target.mVewBg = null;
    target.mLvCoupons = null;
    target.mLvDrop = null;
  }
}
