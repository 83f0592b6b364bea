/*
 * Binds the four views of AdapterResource.ViewHolder by id within a resource row: a thumbnail, a
 * title, a single-line tag layout and an indicator image. unbind nulls them again. castView checks
 * each found view against its field type, so fl_resource_tags must be an LLSingleLineFlowLayout.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterResource$ViewHolder$$ViewBinder<T extends AdapterResource.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_activity_live_icon, "field 'ivLiveIcon'");
    target.ivLiveIcon = finder.castView(view, R.id.iv_item_activity_live_icon, "field 'ivLiveIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_title, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tv_item_activity_title, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.fl_resource_tags, "field 'flTags'");
    target.flTags = finder.castView(view, R.id.fl_resource_tags, "field 'flTags'");
    view = finder.findRequiredView(source, R.id.iv_creater, "field 'ivCreater'");
    target.ivCreater = finder.castView(view, R.id.iv_creater, "field 'ivCreater'");
  }

  @Override public void unbind(T target) {
    target.ivLiveIcon = null;
    target.tvActivityTitle = null;
    target.flTags = null;
    target.ivCreater = null;
  }
}
