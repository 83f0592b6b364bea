/*
 * Binds ActivityOfficeAddr's list field and routes list item clicks to onItemClicked, passing only
 * the tapped row view. Position and id are dropped, so the row's tag has to carry the data. unbind
 * clears the list field.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityOfficeAddr$$ViewBinder<T extends ActivityOfficeAddr> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onItemClicked'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClicked(p1);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
