/*
 * Binds the one text view of an AdapterSelectSpace.ViewHolder to mTvSpace by id, failing with the
 * quoted field name if it is missing or of another type. unbind nulls it.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSelectSpace$ViewHolder$$ViewBinder<T extends AdapterSelectSpace.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvSpace'");
    target.mTvSpace = finder.castView(view, R.id.tv_content, "field 'mTvSpace'");
  }

  @Override public void unbind(T target) {
    target.mTvSpace = null;
  }
}
