/*
 * Connects ActivityPurchaseCombo's layout to its fields and click handlers, in the shape
 * ButterKnife's ViewBinder interface expects. bind looks up each view in source by resource id and
 * casts it to the field's type. It stores the view on the target and, for clickable views,
 * installs a debouncing listener. That listener forwards to timeClicked for the invoice, header
 * and payment choices, or to onComboInfo for the detail rows, delivery mode and pay button. unbind
 * clears the stored fields again, so bind must run before any handler or field access on the
 * target.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * T lets the binder serve ActivityPurchaseCombo or a subclass. The target's fields and handler
 * methods must be visible within this package, because the binder assigns and calls them directly.
 */
public class ActivityPurchaseCombo$$ViewBinder<T extends ActivityPurchaseCombo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails on a missing id instead of returning null, and the quoted
   * description names the field or method in the error. The layout must therefore contain every id
   * listed here. One local view variable is reused for each view that needs a listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // cb_yes and the other five option views share timeClicked, which tells them apart by
    // v.getId().
    view = finder.findRequiredView(source, R.id.cb_yes, "field 'mCbYes' and method 'timeClicked'");
    target.mCbYes = finder.castView(view, R.id.cb_yes, "field 'mCbYes'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on one option reaches
    // timeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_no, "field 'mCbNo' and method 'timeClicked'");
    target.mCbNo = finder.castView(view, R.id.cb_no, "field 'mCbNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_personal, "field 'mCbPersonal' and method 'timeClicked'");
    target.mCbPersonal = finder.castView(view, R.id.cb_personal, "field 'mCbPersonal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_unit, "field 'mCbUnit' and method 'timeClicked'");
    target.mCbUnit = finder.castView(view, R.id.cb_unit, "field 'mCbUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'mCbAlipay' and method 'timeClicked'");
    target.mCbAlipay = finder.castView(view, R.id.cb_alipay, "field 'mCbAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_wechat, "field 'mCbWechat' and method 'timeClicked'");
    target.mCbWechat = finder.castView(view, R.id.cb_wechat, "field 'mCbWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeClicked(p0);
      }
    });
    // Views bound without a listener are only displayed, filled in or shown and hidden by the
    // activity, so their lookup and cast happen in one expression.
    target.mLlInvoiceWrapper = finder.castView(finder.findRequiredView(source, R.id.ll_invoice_wrapper, "field 'mLlInvoiceWrapper'"), R.id.ll_invoice_wrapper, "field 'mLlInvoiceWrapper'");
    target.mTvUnitName = finder.castView(finder.findRequiredView(source, R.id.tv_unit_name, "field 'mTvUnitName'"), R.id.tv_unit_name, "field 'mTvUnitName'");
    target.mTvMailingAddr = finder.castView(finder.findRequiredView(source, R.id.tv_mailing_addr, "field 'mTvMailingAddr'"), R.id.tv_mailing_addr, "field 'mTvMailingAddr'");
    target.mTvInvoicePhone = finder.castView(finder.findRequiredView(source, R.id.tv_invoice_phone, "field 'mTvInvoicePhone'"), R.id.tv_invoice_phone, "field 'mTvInvoicePhone'");
    target.mTvPayFee = finder.castView(finder.findRequiredView(source, R.id.tv_pay_fee, "field 'mTvPayFee'"), R.id.tv_pay_fee, "field 'mTvPayFee'");
    // The pay button forwards to onComboInfo, which reads the product id that the activity stored
    // as this view's tag.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onComboInfo'");
    target.mBtnPay = finder.castView(view, R.id.btn_pay, "field 'mBtnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    target.mTvInvoiceName = finder.castView(finder.findRequiredView(source, R.id.tv_invoice_name, "field 'mTvInvoiceName'"), R.id.tv_invoice_name, "field 'mTvInvoiceName'");
    // Tapping a detail row passes the row view itself, and onComboInfo maps its id to a request
    // code.
    view = finder.findRequiredView(source, R.id.rl_unit_name_wrapper, "field 'mRlUnitNameWrapper' and method 'onComboInfo'");
    target.mRlUnitNameWrapper = finder.castView(view, R.id.rl_unit_name_wrapper, "field 'mRlUnitNameWrapper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_community, "field 'mTvSelectCommunity' and method 'onComboInfo'");
    target.mTvSelectCommunity = finder.castView(view, R.id.tv_select_community, "field 'mTvSelectCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unit_tax_wrapper, "field 'mRlUnitTaxWrapper' and method 'onComboInfo'");
    target.mRlUnitTaxWrapper = finder.castView(view, R.id.rl_unit_tax_wrapper, "field 'mRlUnitTaxWrapper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    target.mTvUnitTax = finder.castView(finder.findRequiredView(source, R.id.tv_unit_tax, "field 'mTvUnitTax'"), R.id.tv_unit_tax, "field 'mTvUnitTax'");
    view = finder.findRequiredView(source, R.id.rl_get_self_wrapper, "field 'mRlGetSelfWrapper' and method 'onComboInfo'");
    target.mRlGetSelfWrapper = finder.castView(view, R.id.rl_get_self_wrapper, "field 'mRlGetSelfWrapper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    // The pickup and express toggles route to onComboInfo, which swaps the visible delivery row
    // along with their selected state.
    view = finder.findRequiredView(source, R.id.cb_get_self, "field 'mCbSelf' and method 'onComboInfo'");
    target.mCbSelf = finder.castView(view, R.id.cb_get_self, "field 'mCbSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mailing_addr_wrapper, "field 'mRlMailAddrWrapper' and method 'onComboInfo'");
    target.mRlMailAddrWrapper = finder.castView(view, R.id.rl_mailing_addr_wrapper, "field 'mRlMailAddrWrapper'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_express, "field 'mCbExpress' and method 'onComboInfo'");
    target.mCbExpress = finder.castView(view, R.id.cb_express, "field 'mCbExpress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    target.mTvCommunityName = finder.castView(finder.findRequiredView(source, R.id.tv_get_self, "field 'mTvCommunityName'"), R.id.tv_get_self, "field 'mTvCommunityName'");
    // The invoice name and phone wrapper rows get only a click listener and no field stores them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_invoice_name_wrapper, "method 'onComboInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invoice_phone_wrapper, "method 'onComboInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onComboInfo(p0);
      }
    });
  }

  /**
   * Nulls all 22 view fields set by bind so the target no longer holds the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mCbYes = null;
    target.mCbNo = null;
    target.mCbPersonal = null;
    target.mCbUnit = null;
    target.mCbAlipay = null;
    target.mCbWechat = null;
    target.mLlInvoiceWrapper = null;
    target.mTvUnitName = null;
    target.mTvMailingAddr = null;
    target.mTvInvoicePhone = null;
    target.mTvPayFee = null;
    target.mBtnPay = null;
    target.mTvInvoiceName = null;
    target.mRlUnitNameWrapper = null;
    target.mTvSelectCommunity = null;
    target.mRlUnitTaxWrapper = null;
    target.mTvUnitTax = null;
    target.mRlGetSelfWrapper = null;
    target.mCbSelf = null;
    target.mRlMailAddrWrapper = null;
    target.mCbExpress = null;
    target.mTvCommunityName = null;
  }
}
