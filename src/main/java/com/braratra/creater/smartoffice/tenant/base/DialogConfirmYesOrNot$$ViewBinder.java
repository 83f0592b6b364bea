/*
 * Binds DialogConfirmYesOrNot's message, negative and positive action texts, title and icon to its
 * fields. Each action view gets its own debounced listener, but both call the same onClicked(View)
 * with the tapped view, so the dialog can branch on its id. Every id is required, and unbind
 * clears all five fields while the listeners stay on the views.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogConfirmYesOrNot$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_message, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.dialog_message, "field 'mTvContent'");
    // The description names both the field and the method, so the error for a missing view says
    // what depends on it.
    view = finder.findRequiredView(source, R.id.tv_negative_op, "field 'mTvNegative' and method 'onClicked'");
    target.mTvNegative = finder.castView(view, R.id.tv_negative_op, "field 'mTvNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_dialog_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_positive_op, "field 'mTvPositiveOp' and method 'onClicked'");
    target.mTvPositiveOp = finder.castView(view, R.id.tv_positive_op, "field 'mTvPositiveOp'");
    // Same routing as the negative view; onClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mTvContent = null;
    target.mTvNegative = null;
    target.mTvTitle = null;
    target.mTvPositiveOp = null;
    target.mIvIcon = null;
  }
}
