/*
 * Connects DialogBottomTip's top text view to its field and sends taps on both tv_top and
 * tv_cancel to the single onClicked(View) method, which tells them apart by view id.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogBottomTip$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.base.DialogBottomTip> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop' and method 'onClicked'");
    target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not call onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listeners stay on the views.
    target.mTvTop = null;
  }
}
