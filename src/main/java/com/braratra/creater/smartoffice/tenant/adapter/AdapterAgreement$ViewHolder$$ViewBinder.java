/*
 * Fills an AdapterAgreement.ViewHolder from a row by finding the space name, unit text and
 * selection icon views by id and casting them; unbind clears those three fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterAgreement$ViewHolder$$ViewBinder<T extends AdapterAgreement.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is missing, and castView
    // raises one on a wrong view type.
    view = finder.findRequiredView(source, R.id.tv_space_name, "field 'mTvSpace'");
    target.mTvSpace = (TextView) finder.castView(view, R.id.tv_space_name, "field 'mTvSpace'");
    view = finder.findRequiredView(source, R.id.tv_space_unit, "field 'mTvUnit'");
    target.mTvUnit = (TextView) finder.castView(view, R.id.tv_space_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
    target.mIvSelectionIndicator = (ImageView) finder.castView(view, R.id.iv_select_indicator, "field 'mIvSelectionIndicator'");
  }

  @Override
  public void unbind(final T target) {
    // After unbind the holder holds no row views.
    target.mTvSpace = null;
    target.mTvUnit = null;
    target.mIvSelectionIndicator = null;
  }
}
