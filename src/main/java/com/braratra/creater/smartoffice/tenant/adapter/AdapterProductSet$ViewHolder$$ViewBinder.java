/*
 * Connects an AdapterProductSet.ViewHolder to its record row: bind finds the section label,
 * duration, start time and space text views by id and stores them in the holder, and unbind clears
 * all four fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterProductSet$ViewHolder$$ViewBinder<T extends AdapterProductSet.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name, so a missing id names the field in the failure message.
    view = finder.findRequiredView(source, R.id.tv_product_set_using_label, "field 'mTvUsingLabel'");
    target.mTvUsingLabel = finder.castView(view, R.id.tv_product_set_using_label, "field 'mTvUsingLabel'");
    view = finder.findRequiredView(source, R.id.tv_item_product_set_using_time_length, "field 'mTvUsingLength'");
    target.mTvUsingLength = finder.castView(view, R.id.tv_item_product_set_using_time_length, "field 'mTvUsingLength'");
    view = finder.findRequiredView(source, R.id.tv_item_product_set_using_start_time, "field 'mTvUsingStartTime'");
    target.mTvUsingStartTime = finder.castView(view, R.id.tv_item_product_set_using_start_time, "field 'mTvUsingStartTime'");
    view = finder.findRequiredView(source, R.id.tv_item_product_set_using_space, "field 'mTvUsingSpace'");
    target.mTvUsingSpace = finder.castView(view, R.id.tv_item_product_set_using_space, "field 'mTvUsingSpace'");
  }

  /**
   * After unbind, the holder must be bound again before AdapterProductSet writes to it.
   */
  @Override public void unbind(T target) {
    target.mTvUsingLabel = null;
    target.mTvUsingLength = null;
    target.mTvUsingStartTime = null;
    target.mTvUsingSpace = null;
  }
}
