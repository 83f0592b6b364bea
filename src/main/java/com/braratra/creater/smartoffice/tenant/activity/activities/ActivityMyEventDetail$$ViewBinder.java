/*
 * ButterKnife binder for ActivityMyEventDetail. bind assigns the web view, progress bar and join
 * text view from the source, failing with the quoted name if any is missing, and gives the join
 * view a MyEventJoinClickListener built from this binder and the target; unbind clears the three
 * fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityMyEventDetail$$ViewBinder<T extends ActivityMyEventDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_common, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_common, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.tv_join_activity, "field 'mTvContact' and method 'joinActivity'");
    target.mTvContact = finder.castView(view, R.id.tv_join_activity, "field 'mTvContact'");
    view.setOnClickListener(new MyEventJoinClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mPbLoading = null;
    target.mTvContact = null;
  }
}
