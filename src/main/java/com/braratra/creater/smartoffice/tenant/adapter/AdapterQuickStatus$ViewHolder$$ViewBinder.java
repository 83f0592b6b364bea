/*
 * Binds the name label and icon of AdapterQuickStatus.ViewHolder by id within a status row, and
 * nulls them on unbind. Both ids are required, so a row without them fails when the holder is
 * built.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterQuickStatus$ViewHolder$$ViewBinder<T extends AdapterQuickStatus.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_name, "field 'tvQuickName'");
    target.tvQuickName = finder.castView(view, R.id.tv_setting_name, "field 'tvQuickName'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_setting, "field 'ivPhoto'");
  }

  @Override public void unbind(T target) {
    target.tvQuickName = null;
    target.ivPhoto = null;
  }
}
