/*
 * Wires ActivityChooseSource to its layout: bind looks up the required list view, casts it into
 * mListView and attaches an item-click listener built from this binder and the target, and unbind
 * clears the field again.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityChooseSource$$ViewBinder<T extends ActivityChooseSource> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onItemSelect'");
    target.mListView = (ListView) finder.castView(view, R.id.view_content_container, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new ChooseSourceItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
