/*
 * Binds the pinned header, space name and space address TextViews of an AdapterChooseSpaces row
 * holder. bind looks each id up in the source view and casts it into the holder field named in the
 * description string. unbind clears the same three fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterChooseSpaces$ViewHolder$$ViewBinder<T extends AdapterChooseSpaces.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the row layout must contain all three ids;
    // the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.pinned_header, "field 'mTvPinnedHeader'");
    target.mTvPinnedHeader = finder.castView(view, R.id.pinned_header, "field 'mTvPinnedHeader'");
    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpaceName'");
    target.mTvSpaceName = finder.castView(view, R.id.tv_space_name, "field 'mTvSpaceName'");
    view = finder.findRequiredView(source, R.id.tv_space_addr, "field 'mTvSpaceAddr'");
    target.mTvSpaceAddr = finder.castView(view, R.id.tv_space_addr, "field 'mTvSpaceAddr'");
  }

  @Override public void unbind(T target) {
    target.mTvPinnedHeader = null;
    target.mTvSpaceName = null;
    target.mTvSpaceAddr = null;
  }
}
