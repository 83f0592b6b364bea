/*
 * Fills a joinable-event row's holder with its views. bind finds the event image, the title text
 * and the start-time text by id in the row and stores them in the holder's fields. unbind sets all
 * three fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class AdapterJoinEvents$ViewHolder$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.adapter.AdapterJoinEvents.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes this required lookup fail, and the quoted field name appears in the
    // error.
    view = finder.findRequiredView(source, R.id.iv_event_avatar, "field 'ivEventAvatar'");
    target.ivEventAvatar = finder.castView(view, R.id.iv_event_avatar, "field 'ivEventAvatar'");
    view = finder.findRequiredView(source, R.id.tv_event_title, "field 'tvEventTitle'");
    target.tvEventTitle = finder.castView(view, R.id.tv_event_title, "field 'tvEventTitle'");
    view = finder.findRequiredView(source, R.id.tv_event_time, "field 'tvEventTime'");
    target.tvEventTime = finder.castView(view, R.id.tv_event_time, "field 'tvEventTime'");
  }

  @Override public void unbind(T target) {
    target.ivEventAvatar = null;
    target.tvEventTitle = null;
    target.tvEventTime = null;
  }
}
