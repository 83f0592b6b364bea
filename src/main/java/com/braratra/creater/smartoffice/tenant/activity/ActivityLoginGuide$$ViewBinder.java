/*
 * Wires the guide screen's views for ButterKnife. bind looks up the pager and the indicator
 * container in the given source, stores them on the activity, then attaches click listeners to the
 * login and register buttons. unbind clears the two view fields. Both buttons route to the same
 * onLogin, which tells them apart by the clicked view's id.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityLoginGuide$$ViewBinder<T extends ActivityLoginGuide> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'mVpGuide'");
    target.mVpGuide = finder.castView(view, R.id.vp_guide, "field 'mVpGuide'");
    view = finder.findRequiredView(source, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
    target.mLlIndicatorWrapper = finder.castView(view, R.id.ll_indicator_wrapper, "field 'mLlIndicatorWrapper'");
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onLogin'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap starts only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogin(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mVpGuide = null;
    target.mLlIndicatorWrapper = null;
  }
}
