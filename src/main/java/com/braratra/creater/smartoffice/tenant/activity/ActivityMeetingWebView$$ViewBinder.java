/*
 * Binds the detail screen's rebook button both as the mTvReAppt field and as a click source. Its
 * debounced listener calls onReAppt with no arguments, and unbind clears only the field.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityMeetingWebView$$ViewBinder<T extends ActivityMeetingWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_cooper, "field 'mTvReAppt' and method 'onReAppt'");
    target.mTvReAppt = finder.castView(view, R.id.tv_apply_cooper, "field 'mTvReAppt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onReAppt();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvReAppt = null;
  }
}
