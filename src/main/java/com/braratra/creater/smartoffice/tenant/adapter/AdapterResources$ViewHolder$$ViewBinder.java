/*
 * Assigns the name text, the single-line tag layout, the logo and the marker image of an
 * AdapterResources.ViewHolder from a row view by id. It stops with the quoted field name if any
 * view is absent or has an unexpected type.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterResources$ViewHolder$$ViewBinder<T extends AdapterResources.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_resource_name, "field 'mTvResourceName'");
    target.mTvResourceName = finder.castView(view, R.id.tv_resource_name, "field 'mTvResourceName'");
    view = finder.findRequiredView(source, R.id.fl_resource_tags, "field 'mFlTags'");
    target.mFlTags = finder.castView(view, R.id.fl_resource_tags, "field 'mFlTags'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mRivLogo'");
    target.mRivLogo = finder.castView(view, R.id.iv_logo, "field 'mRivLogo'");
    view = finder.findRequiredView(source, R.id.iv_creater, "field 'mIvCreater'");
    target.mIvCreater = finder.castView(view, R.id.iv_creater, "field 'mIvCreater'");
  }

  /**
   * Clears all four holder fields; the views and their contents are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTvResourceName = null;
    target.mFlTags = null;
    target.mRivLogo = null;
    target.mIvCreater = null;
  }
}
