/*
 * Binds the list view with id view_content_container into the activity's mListView field, with
 * ButterKnife's required lookup failing if that view is absent, and sets the field back to null on
 * unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityNewMembers$$ViewBinder<T extends ActivityNewMembers> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
