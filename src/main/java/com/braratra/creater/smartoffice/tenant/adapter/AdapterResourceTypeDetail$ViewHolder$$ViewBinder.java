/*
 * Looks up the name text, content text and avatar views of an AdapterResourceTypeDetail.ViewHolder
 * by id and assigns them to its fields. It fails with the quoted field name if a view is missing
 * or has another type. unbind sets the three fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterResourceTypeDetail$ViewHolder$$ViewBinder<T extends AdapterResourceTypeDetail.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_resource_name, "field 'mTvResourceName'");
    target.mTvResourceName = finder.castView(view, R.id.tv_resource_name, "field 'mTvResourceName'");
    view = finder.findRequiredView(source, R.id.tv_resource_content, "field 'mTvResourceContent'");
    target.mTvResourceContent = finder.castView(view, R.id.tv_resource_content, "field 'mTvResourceContent'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
  }

  /**
   * The views themselves are left untouched; only the holder's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTvResourceName = null;
    target.mTvResourceContent = null;
    target.mRivAvatar = null;
  }
}
