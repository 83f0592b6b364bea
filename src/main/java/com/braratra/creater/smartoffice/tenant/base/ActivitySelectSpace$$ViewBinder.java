/*
 * Binds ActivitySelectSpace's list, looked up by R.id.view_content_container, to mListView and
 * sets a SpaceItemClickListener on it as the item click listener. The lookup message names
 * onItemClicked as its target. unbind clears only the field.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySelectSpace$$ViewBinder<T extends ActivitySelectSpace> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onItemClicked'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new SpaceItemClickListener(
        this, target
      )
    );
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
