/*
 * Binds the name, type and use-time labels of one settlement row to the holder's fields, failing
 * with the quoted field name if a view is missing. unbind sets the same three fields back to null,
 * so the holder stops pointing at the row's views.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSettlmCenter$ViewHolder$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.adapter.AdapterSettlmCenter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is looked up by id in the row first, then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'mTvUseTime'");
    target.mTvUseTime = finder.castView(view, R.id.tv_use_time, "field 'mTvUseTime'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvType = null;
    target.mTvUseTime = null;
  }
}
