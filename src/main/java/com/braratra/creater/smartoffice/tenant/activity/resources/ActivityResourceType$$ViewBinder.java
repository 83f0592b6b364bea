/*
 * Binds ActivityResourceType's list view, sets on it an item-click listener built from this binder
 * and the target (the description names onHistroy), and nulls only the list field on unbind.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityResourceType$$ViewBinder<T extends ActivityResourceType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onHistroy'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ResourceTypeItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
