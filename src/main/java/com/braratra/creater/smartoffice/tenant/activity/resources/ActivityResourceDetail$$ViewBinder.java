/*
 * Binds ActivityResourceDetail's web view, progress bar and apply button to their layout views,
 * attaches a click listener to the apply button, and nulls the three fields on unbind.
 * findRequiredView fails with the quoted description when an id is missing, and the description
 * names onApply as the click's method.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityResourceDetail$$ViewBinder<T extends ActivityResourceDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_common, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_common, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.tv_apply_cooper, "field 'mTvApplyCooper' and method 'onApply'");
    target.mTvApplyCooper = finder.castView(view, R.id.tv_apply_cooper, "field 'mTvApplyCooper'");
    view.setOnClickListener(new ResourceDetailApplyClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mPbLoading = null;
    target.mTvApplyCooper = null;
  }
}
