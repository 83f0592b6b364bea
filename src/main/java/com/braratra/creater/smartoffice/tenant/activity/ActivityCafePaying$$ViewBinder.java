/*
 * Connects ActivityCafePaying's view fields to its inflated layout for Butterknife. bind looks up
 * each required view by id, casts it to the field's type and stores it on the target, then
 * attaches a click listener to the pay button. unbind clears the same eight fields, so the views
 * must exist in source before bind runs.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityCafePaying$$ViewBinder<T extends ActivityCafePaying> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls uses the same resource id twice: findRequiredView fails when the id is
   * absent from source, and castView fails when the view is not the field's declared type. A
   * change to any of these ids or widget classes in the layout therefore surfaces here, at bind
   * time, with the quoted label in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_office_addr, "field 'mTvCampusAddr'");
    target.mTvCampusAddr = finder.castView(view, R.id.tv_office_addr, "field 'mTvCampusAddr'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvCampusUsingTime'");
    target.mTvCampusUsingTime = finder.castView(view, R.id.tv_use_time, "field 'mTvCampusUsingTime'");
    view = finder.findRequiredView(source, R.id.tv_useable_time, "field 'mTvCampusUsableTime'");
    target.mTvCampusUsableTime = finder.castView(view, R.id.tv_useable_time, "field 'mTvCampusUsableTime'");
    view = finder.findRequiredView(source, R.id.tv_using_fee, "field 'mTvCampusUsingFee'");
    target.mTvCampusUsingFee = finder.castView(view, R.id.tv_using_fee, "field 'mTvCampusUsingFee'");
    view = finder.findRequiredView(source, R.id.tv_deduction_fee_detail, "field 'mTvCampusDeductionFeeDetail'");
    target.mTvCampusDeductionFeeDetail = finder.castView(view, R.id.tv_deduction_fee_detail, "field 'mTvCampusDeductionFeeDetail'");
    view = finder.findRequiredView(source, R.id.tv_deduction_fee, "field 'mTvCampusDeductionFee'");
    target.mTvCampusDeductionFee = finder.castView(view, R.id.tv_deduction_fee, "field 'mTvCampusDeductionFee'");
    view = finder.findRequiredView(source, R.id.tv_campus_pay_fee, "field 'mTvCampusPayFee'");
    target.mTvCampusPayFee = finder.castView(view, R.id.tv_campus_pay_fee, "field 'mTvCampusPayFee'");
    view = finder.findRequiredView(source, R.id.ll_usable_product_set_wrapper, "field 'mLlUsableProductSetWrapper'");
    target.mLlUsableProductSetWrapper = finder.castView(view, R.id.ll_usable_product_set_wrapper, "field 'mLlUsableProductSetWrapper'");
    // The pay button is not kept as a field; only a listener is attached, and the label passed
    // names toPay as the handler it stands for.
    view = finder.findRequiredView(source, R.id.tv_pay_cafe, "method 'toPay'");
    view.setOnClickListener(new CafePayingClickListener(this,target));
  }

  /**
   * Listeners set in bind stay on their views; only the field references are dropped, so the
   * activity stops pointing at views of a discarded layout.
   */
  @Override public void unbind(T target) {
    target.mTvCampusAddr = null;
    target.mTvCampusUsingTime = null;
    target.mTvCampusUsableTime = null;
    target.mTvCampusUsingFee = null;
    target.mTvCampusDeductionFeeDetail = null;
    target.mTvCampusDeductionFee = null;
    target.mTvCampusPayFee = null;
    target.mLlUsableProductSetWrapper = null;
  }
}
