/*
 * Binds the space list. bind stores the required view_content_container view, cast to
 * LLPinnedHeaderListView, in target.mPinnedListView. It also adds an item-click listener that
 * passes the clicked row's view to target.onItemClicked. unbind clears only the field.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.LLPinnedHeaderListView;

public class ActivityChooseSpace$$ViewBinder<T extends ActivityChooseSpace> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPinnedListView' and method 'onItemClicked'");
    // The explicit cast fixes the result type to the pinned-header list so it can be assigned to
    // the field.
    target.mPinnedListView = (LLPinnedHeaderListView) finder.castView(view, R.id.view_content_container, "field 'mPinnedListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClicked(itemView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mPinnedListView = null;
  }
}
