/*
 * Fills a space grid cell's holder with its views. bind finds the avatar image and the name text
 * by id in the given row and stores them in the holder's fields, and unbind sets both fields back
 * to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterHomeSpace$ViewHolder$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.adapter.AdapterHomeSpace.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the row has no view with this id, the lookup fails, and the
    // quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.iv_space_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_space_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpaceName'");
    target.mTvSpaceName = finder.castView(view, R.id.tv_space_name, "field 'mTvSpaceName'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvSpaceName = null;
  }
}
