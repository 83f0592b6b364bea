/*
 * Fills the activity's view fields from the inflated layout, attaches click listeners, and clears
 * those fields again on unbind. bind looks up every id with findRequiredView, so a layout that
 * lacks any of them fails during bind with the quoted field or method description. castView checks
 * each found view against the field's declared type before the assignment. unbind nulls all
 * seventeen fields that bind assigns but leaves the click listeners on the views.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

public class ActivityToApply$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.activities.ActivityToApply> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtYourName = (LLEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_your_name, "field 'mEtYourName'"), R.id.et_your_name, "field 'mEtYourName'");
    target.mEtPhoneNum = (LLEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone_num, "field 'mEtPhoneNum'"), R.id.et_phone_num, "field 'mEtPhoneNum'");
    target.mEtCompanyName = (LLEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'"), R.id.et_company_name, "field 'mEtCompanyName'");
    target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pricce, "field 'mTvPrice'"), R.id.tv_pricce, "field 'mTvPrice'");
    target.mFlPriceWrapper = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_price_wrapper, "field 'mFlPriceWrapper'"), R.id.fl_price_wrapper, "field 'mFlPriceWrapper'");
    target.mRlJoinNumWrapper = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_join_num_wrapper, "field 'mRlJoinNumWrapper'"), R.id.rl_join_num_wrapper, "field 'mRlJoinNumWrapper'");
    // Fields declared as plain View skip castView, because the lookup already yields a View and no
    // narrower type has to be checked.
    target.mLinePrice = (View) finder.findRequiredView(source, R.id.line_price, "field 'mLinePrice'");
    target.mLineJoinNum = (View) finder.findRequiredView(source, R.id.line_join_num, "field 'mLineJoinNum'");
    target.mTvPayTypeLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type_label, "field 'mTvPayTypeLabel'"), R.id.tv_pay_type_label, "field 'mTvPayTypeLabel'");
    target.mRlAlipayWrapper = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_alipay_wrapper, "field 'mRlAlipayWrapper'"), R.id.rl_alipay_wrapper, "field 'mRlAlipayWrapper'");
    target.mRlPayWechatWrapper = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pay_wechat_wrapper, "field 'mRlPayWechatWrapper'"), R.id.rl_pay_wechat_wrapper, "field 'mRlPayWechatWrapper'");
    target.mTvJoinNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_join_num, "field 'mTvJoinNum'"), R.id.tv_join_num, "field 'mTvJoinNum'");
    target.mFlPayWrapper = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_pay_wrapper, "field 'mFlPayWrapper'"), R.id.fl_pay_wrapper, "field 'mFlPayWrapper'");
    // One local is reused for each id that needs both a field and a listener, so a single lookup
    // serves the cast and the setOnClickListener call.
    View view;
    view = (View) finder.findRequiredView(source, R.id.cb_pay_wechat, "field 'mCbPayWechat' and method 'onApply'");
    target.mCbPayWechat = (TextView) finder.castView(view, R.id.cb_pay_wechat, "field 'mCbPayWechat'");
    // Each listener is built from this binder and the target; the description string passed to the
    // lookup names the activity's onApply method for this click.
    view.setOnClickListener(new ApplyClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.cb_alipay, "field 'mCbAlipay' and method 'onApply'");
    target.mCbAlipay = (TextView) finder.castView(view, R.id.cb_alipay, "field 'mCbAlipay'");
    view.setOnClickListener(new ApplyLinkClickListener(this, target));
    target.mTvPayFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_fee, "field 'mTvPayFee'"), R.id.tv_pay_fee, "field 'mTvPayFee'");
    view = (View) finder.findRequiredView(source, R.id.tv_sumbit, "field 'mTvSumbit' and method 'onApply'");
    target.mTvSumbit = (TextView) finder.castView(view, R.id.tv_sumbit, "field 'mTvSumbit'");
    view.setOnClickListener(new ApplyPrimaryClickListener(this, target));
    // The reduce icon, add icon and pay button get listeners only and no field, so unbind has
    // nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.iv_reduce, "method 'onApply'");
    view.setOnClickListener(new ApplyAltClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.iv_add, "method 'onApply'");
    view.setOnClickListener(new ApplyFooterClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_to_pay, "method 'onApply'");
    view.setOnClickListener(new ApplyHeaderClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mEtYourName = null;
    target.mEtPhoneNum = null;
    target.mEtCompanyName = null;
    target.mTvPrice = null;
    target.mFlPriceWrapper = null;
    target.mRlJoinNumWrapper = null;
    target.mLinePrice = null;
    target.mLineJoinNum = null;
    target.mTvPayTypeLabel = null;
    target.mRlAlipayWrapper = null;
    target.mRlPayWechatWrapper = null;
    target.mTvJoinNum = null;
    target.mFlPayWrapper = null;
    target.mCbPayWechat = null;
    target.mCbAlipay = null;
    target.mTvPayFee = null;
    target.mTvSumbit = null;
  }
}
