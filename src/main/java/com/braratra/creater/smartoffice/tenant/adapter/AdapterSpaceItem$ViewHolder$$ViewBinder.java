/*
 * Finds the name, address and icon views of a space row in the source view and stores them in an
 * AdapterSpaceItem.ViewHolder. unbind later nulls them.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSpaceItem$ViewHolder$$ViewBinder<T extends AdapterSpaceItem.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so item_space_layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpaceName'");
    target.mTvSpaceName = finder.castView(view, R.id.tv_space_name, "field 'mTvSpaceName'");
    view = finder.findRequiredView(source, R.id.tv_space_address, "field 'mTvSpaceAddr'");
    target.mTvSpaceAddr = finder.castView(view, R.id.tv_space_address, "field 'mTvSpaceAddr'");
    view = finder.findRequiredView(source, R.id.iv_space_icon, "field 'mIvSpaceIcon'");
    target.mIvSpaceIcon = finder.castView(view, R.id.iv_space_icon, "field 'mIvSpaceIcon'");
  }

  /**
   * Drops the references so the holder no longer keeps the old row's views.
   */
  @Override public void unbind(T target) {
    target.mTvSpaceName = null;
    target.mTvSpaceAddr = null;
    target.mIvSpaceIcon = null;
  }
}
