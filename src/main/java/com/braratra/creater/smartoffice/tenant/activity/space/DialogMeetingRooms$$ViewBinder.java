/*
 * Connects DialogMeetingRooms to its layout: the list lv_items becomes mLvRooms and gets an
 * item-click listener built with this binder and the target, and tv_cancel gets a click listener
 * of its own. unbind clears only mLvRooms. The quoted strings name the field or method in the
 * error findRequiredView raises when a view is missing.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class DialogMeetingRooms$$ViewBinder<T extends DialogMeetingRooms> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_items, "field 'mLvRooms' and method 'onItemClicked'");
    target.mLvRooms = finder.castView(view, R.id.lv_items, "field 'mLvRooms'");
    ((AdapterView<?>) view).setOnItemClickListener(new DialogMeetingRoomsItemClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    view.setOnClickListener(new DialogMeetingRoomsClick(this, target));
  }

  @Override public void unbind(T target) {
    target.mLvRooms = null;
  }
}
