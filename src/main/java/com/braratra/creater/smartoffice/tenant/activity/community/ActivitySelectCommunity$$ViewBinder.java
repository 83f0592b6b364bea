/*
 * Looks up the community list view for ActivitySelectCommunity, stores it in mListView and sets an
 * item click listener built with this binder and the target. unbind only clears the field.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySelectCommunity$$ViewBinder<T extends ActivitySelectCommunity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view is cast to AdapterView to set the item listener, so the id must belong to an
   * AdapterView such as the ListView field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onItemSelect'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new CommunityItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
