/*
 * ButterKnife binder for ActivityQRCode. bind casts iv_qrcode and tv_qrcode from the source into
 * the image and text fields, failing with the quoted field name if either is missing; unbind sets
 * both back to null.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityQRCode$$ViewBinder<T extends ActivityQRCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrCode'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qrcode, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.tv_qrcode, "field 'mTvQrCode'");
    target.mTvQrCode = finder.castView(view, R.id.tv_qrcode, "field 'mTvQrCode'");
  }

  @Override public void unbind(T target) {
    target.mIvQrCode = null;
    target.mTvQrCode = null;
  }
}
