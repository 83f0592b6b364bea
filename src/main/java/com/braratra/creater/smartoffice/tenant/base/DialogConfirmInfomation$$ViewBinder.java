/*
 * Binds DialogConfirmInfomation's message, confirm button, title and icon to its fields, and sends
 * confirm taps to the no-argument onClicked. All four ids are required, and a missing one throws
 * with its quoted description. unbind nulls the fields, so the dialog's setMessage, which checks
 * mTvContent for null, skips the view after detach.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogConfirmInfomation$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_message, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.dialog_message, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.dialog_confirm, "field 'mBtnConfirm' and method 'onClicked'");
    target.mBtnConfirm = finder.castView(view, R.id.dialog_confirm, "field 'mBtnConfirm'");
    // Debounced, so a rapid second tap does not notify the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_dialog_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mTvContent = null;
    target.mBtnConfirm = null;
    target.mTvTitle = null;
    target.mIvIcon = null;
  }
}
