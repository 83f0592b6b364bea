/*
 * Binds DialogCompleteInfo's agreement text, icon, title, content and confirm button to its
 * fields, and sends confirm taps to onComplete. Each lookup throws with its quoted description
 * when the id is missing, so the layout must contain all five views.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogCompleteInfo$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.base.DialogCompleteInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'mTvServerAgreement'");
    target.mTvServerAgreement = finder.castView(view, R.id.tv_service_agreement, "field 'mTvServerAgreement'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onComplete'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    // The debouncing listener drops taps in quick succession, so onComplete, which may start an
    // activity, does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the dialog holds no views after detach; the confirm listener
    // stays on the button.
    target.mTvServerAgreement = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnConfirm = null;
  }
}
