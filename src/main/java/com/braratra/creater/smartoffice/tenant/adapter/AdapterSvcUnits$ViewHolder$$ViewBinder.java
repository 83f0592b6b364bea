/*
 * Copies the room label and the selection indicator of an AdapterSvcUnits row out of the row view
 * into its holder, and clears them again. Each view is found by id as a required view, which fails
 * with the quoted field name when absent, and is cast to the field's type; unbind nulls both
 * fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSvcUnits$ViewHolder$$ViewBinder<T extends AdapterSvcUnits.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpace'");
    target.mTvSpace = finder.castView(view, R.id.tv_space_name, "field 'mTvSpace'");
    view = finder.findRequiredView(source, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
    target.mIvSelectionIndicator = finder.castView(view, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
  }

  @Override public void unbind(T target) {
    target.mTvSpace = null;
    target.mIvSelectionIndicator = null;
  }
}
