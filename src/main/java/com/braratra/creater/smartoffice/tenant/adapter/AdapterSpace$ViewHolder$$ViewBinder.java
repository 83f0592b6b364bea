/*
 * Finds the four views of a home resource row in the source view and stores them in the matching
 * AdapterSpace.ViewHolder fields. unbind clears those same fields again.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterSpace$ViewHolder$$ViewBinder<T extends AdapterSpace.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the source,
    // so the row layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_item_activity_live_icon, "field 'ivLiveIcon'");
    target.ivLiveIcon = finder.castView(view, R.id.iv_item_activity_live_icon, "field 'ivLiveIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_title, "field 'tvActivityTitle'");
    target.tvActivityTitle = finder.castView(view, R.id.tv_item_activity_title, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.fl_resource_tags, "field 'flTags'");
    target.flTags = finder.castView(view, R.id.fl_resource_tags, "field 'flTags'");
    view = finder.findRequiredView(source, R.id.iv_creater, "field 'ivCreater'");
    target.ivCreater = finder.castView(view, R.id.iv_creater, "field 'ivCreater'");
  }

  /**
   * Nulls every bound field so the holder stops referencing views of the row it was bound to.
   */
  @Override public void unbind(T target) {
    target.ivLiveIcon = null;
    target.tvActivityTitle = null;
    target.flTags = null;
    target.ivCreater = null;
  }
}
