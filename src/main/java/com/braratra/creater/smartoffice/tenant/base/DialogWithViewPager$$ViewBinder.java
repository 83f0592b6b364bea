/*
 * Binds the pager dialog's three views (the pager, the indicator container and the button) and
 * gives the button a click listener built from this binder and the dialog. Unbind nulls all three
 * fields.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogWithViewPager$$ViewBinder<T extends DialogWithViewPager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_imgs, "field 'mVpImgs'");
    target.mVpImgs = finder.castView(view, R.id.vp_imgs, "field 'mVpImgs'");
    view = finder.findRequiredView(source, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
    target.mLlIndicatorWrapper = finder.castView(view, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
    // One lookup serves both the button field and its click handler, so the description names both
    // in any failure message.
    view = finder.findRequiredView(source, R.id.btn_i_konw, "field 'mBtnKnow' and method 'onIKnow'");
    target.mBtnKnow = finder.castView(view, R.id.btn_i_konw, "field 'mBtnKnow'");
    view.setOnClickListener(new IKnowClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mVpImgs = null;
    target.mLlIndicatorWrapper = null;
    target.mBtnKnow = null;
  }
}
