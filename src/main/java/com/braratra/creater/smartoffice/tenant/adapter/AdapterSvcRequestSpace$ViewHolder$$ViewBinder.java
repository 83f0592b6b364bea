/*
 * Finds the space name, unit and selection indicator views of an agreement row and stores them in
 * an AdapterSvcRequestSpace.ViewHolder. unbind nulls them.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSvcRequestSpace$ViewHolder$$ViewBinder<T extends AdapterSvcRequestSpace.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if item_agreement_layout lacks one of these
    // ids.
    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpace'");
    target.mTvSpace = finder.castView(view, R.id.tv_space_name, "field 'mTvSpace'");
    view = finder.findRequiredView(source, R.id.tv_space_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_space_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
    target.mIvSelectionIndicator = finder.castView(view, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
  }

  /**
   * Releases the three view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.mTvSpace = null;
    target.mTvUnit = null;
    target.mIvSelectionIndicator = null;
  }
}
