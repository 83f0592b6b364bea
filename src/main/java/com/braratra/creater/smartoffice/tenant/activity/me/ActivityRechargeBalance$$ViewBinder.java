/*
 * Connects an ActivityRechargeBalance to its layout. bind looks up six views by id through the
 * ButterKnife Finder, stores them in the activity's fields, and attaches click listeners that call
 * alipay, wechat and toRecharge. unbind clears the same fields. bind needs the layout already set,
 * since every lookup is required.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityRechargeBalance$$ViewBinder<T extends ActivityRechargeBalance> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the string names the field and method for
    // that error. The two channel views are plain View fields, so they need no cast.
    view = finder.findRequiredView(source, R.id.cb_recharge_alipay, "field 'mCbRechargeAlipay' and method 'alipay'");
    target.mCbRechargeAlipay = view;
    // DebouncingOnClickListener swallows taps that follow too closely on one it has just
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.alipay();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_recharge_wechat, "field 'mCbRechargeWechat' and method 'wechat'");
    target.mCbRechargeWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wechat();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge_alipay_wrapper, "field 'mRlRechargeAlipayWrapper'");
    // castView converts the found View to the field's declared type and reuses the description if
    // the cast fails.
    target.mRlRechargeAlipayWrapper = finder.castView(view, R.id.rl_recharge_alipay_wrapper, "field 'mRlRechargeAlipayWrapper'");
    view = finder.findRequiredView(source, R.id.rl_recharge_wechat_wrapper, "field 'mRlRechargeWechatWrapper'");
    target.mRlRechargeWechatWrapper = finder.castView(view, R.id.rl_recharge_wechat_wrapper, "field 'mRlRechargeWechatWrapper'");
    view = finder.findRequiredView(source, R.id.et_recharge_amt, "field 'mEtRechargeAmt'");
    target.mEtRechargeAmt = finder.castView(view, R.id.et_recharge_amt, "field 'mEtRechargeAmt'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'mBtnRecharge' and method 'toRecharge'");
    target.mBtnRecharge = finder.castView(view, R.id.btn_recharge, "field 'mBtnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toRecharge();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulls every field that bind assigned, so the activity no longer holds those views.
    target.mCbRechargeAlipay = null;
    target.mCbRechargeWechat = null;
    target.mRlRechargeAlipayWrapper = null;
    target.mRlRechargeWechatWrapper = null;
    target.mEtRechargeAmt = null;
    target.mBtnRecharge = null;
  }
}
