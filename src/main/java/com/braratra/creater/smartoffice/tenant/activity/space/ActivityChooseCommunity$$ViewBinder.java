/*
 * Binds the community list. bind stores the required view_content_container view in
 * target.mListView and sets an item-click listener on it that passes only the clicked row's view
 * to target.onItemClicked, dropping position and id. unbind clears mListView but leaves the
 * listener on the view.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityChooseCommunity$$ViewBinder<T extends ActivityChooseCommunity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mListView' and method 'onItemClicked'");
    target.mListView = finder.castView(view, R.id.view_content_container, "field 'mListView'");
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
    target.mListView = null;
  }
}
