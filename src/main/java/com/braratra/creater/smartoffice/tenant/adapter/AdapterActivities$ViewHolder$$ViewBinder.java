/*
 * Fills an AdapterActivities.ViewHolder from an inflated row by finding the icon, title and time
 * views by id and casting each to its field type; unbind clears the same three fields.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterActivities$ViewHolder$$ViewBinder<T extends AdapterActivities.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is absent from the row layout,
    // and castView raises one when the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_item_activity_live_icon, "field 'ivLiveIcon'");
    target.ivLiveIcon = (ImageView) finder.castView(view, R.id.iv_item_activity_live_icon, "field 'ivLiveIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_title, "field 'tvActivityTitle'");
    target.tvActivityTitle = (TextView) finder.castView(view, R.id.tv_item_activity_title, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_activity_live_time, "field 'tvActivityTime'");
    target.tvActivityTime = (TextView) finder.castView(view, R.id.tv_item_activity_live_time, "field 'tvActivityTime'");
  }

  @Override
  public void unbind(final T target) {
    // After unbind the holder keeps no references to the row's views.
    target.ivLiveIcon = null;
    target.tvActivityTitle = null;
    target.tvActivityTime = null;
  }
}
