/*
 * Binds the list view of ActivitySpaceList and forwards its row clicks to onSpaceItem, passing
 * only the tapped row's view; position and id are dropped. It has no parent binder, so unbind just
 * clears the one field.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivitySpaceList$$ViewBinder<T extends ActivitySpaceList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onSpaceItem'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onSpaceItem(p1);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
