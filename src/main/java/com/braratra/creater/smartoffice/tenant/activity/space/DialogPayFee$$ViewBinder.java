/*
 * Binds DialogPayFee's seven views to its fields. The fee text, the timeout text and the progress
 * bar are looked up and cast. The Alipay, WeChat, balance and cancel texts each also get their own
 * click listener, built with this binder and the target. A missing view makes findRequiredView
 * fail with the quoted field name in its message. unbind nulls all seven fields, after which
 * DialogPayFee's progress methods find a null mPbPaying and do nothing.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogPayFee$$ViewBinder<T extends DialogPayFee> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, and the id and text go into its error if the
    // cast fails.
    target.mTvPayFee = finder.castView(finder.findRequiredView(source, R.id.tv_pay_fee, "field 'mTvPayFee'"), R.id.tv_pay_fee, "field 'mTvPayFee'");
    target.mTvTimeout = finder.castView(finder.findRequiredView(source, R.id.tv_pay_timeout, "field 'mTvTimeout'"), R.id.tv_pay_timeout, "field 'mTvTimeout'");
    target.mPbPaying = finder.castView(finder.findRequiredView(source, R.id.pb_paying, "field 'mPbPaying'"), R.id.pb_paying, "field 'mPbPaying'");
    // For a view that is both a field and a click target, the same View is stored and given its
    // listener.
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onClicked'");
    target.mTvAlipay = finder.castView(view, R.id.tv_alipay, "field 'mTvAlipay'");
    view.setOnClickListener(new DialogPayFeeClickFirst(this, target));
    view = finder.findRequiredView(source, R.id.tv_wechat_pay, "field 'mTvWechat' and method 'onClicked'");
    target.mTvWechat = finder.castView(view, R.id.tv_wechat_pay, "field 'mTvWechat'");
    view.setOnClickListener(new DialogPayFeeClickSecond(this, target));
    view = finder.findRequiredView(source, R.id.tv_balance_pay, "field 'mTvBalance' and method 'onClicked'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance_pay, "field 'mTvBalance'");
    view.setOnClickListener(new DialogPayFeeClickThird(this, target));
    view = finder.findRequiredView(source, R.id.tv_pay_cancel, "field 'mTvCancel' and method 'onClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_pay_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DialogPayFeeClickFourth(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvPayFee = null;
    target.mTvTimeout = null;
    target.mPbPaying = null;
    target.mTvAlipay = null;
    target.mTvWechat = null;
    target.mTvBalance = null;
    target.mTvCancel = null;
  }
}
