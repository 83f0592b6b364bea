/*
 * Binds the name text and the selection marker of an AdapterSelectCommunity.ViewHolder to their
 * fields by id, failing with the quoted field name for a missing or mistyped view. unbind nulls
 * both fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSelectCommunity$ViewHolder$$ViewBinder<T extends AdapterSelectCommunity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'tvSelected'");
    target.tvSelected = finder.castView(view, R.id.tv_selected, "field 'tvSelected'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvSelected = null;
  }
}
