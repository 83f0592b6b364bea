/*
 * Binds the coupon-code input of ActivityCouponsVerify to its mEtCoupons field, and clears that
 * field again in unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityCouponsVerify$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.me.ActivityCouponsVerify> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if et_coupons is missing from the layout, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.et_coupons, "field 'mEtCoupons'");
    target.mEtCoupons = (com.braratra.creater.smartoffice.tenant.widget.LLTradePwdEditText) finder.castView(view, R.id.et_coupons, "field 'mEtCoupons'");
  }

  @Override
  public void unbind(T target) {
    target.mEtCoupons = null;
  }
}
