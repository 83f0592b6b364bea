/*
 * Binds the view with id view_content_container to the activity's mPtrLv field when bind is
 * called, and sets that field back to null when unbind is called.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

public class ActivityPersonalCircles$$ViewBinder<T extends ActivityPersonalCircles> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the view is missing, using the field description in
    // its message; castView then casts the view to PullToRefreshListView.
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mPtrLv'");
    target.mPtrLv = (PullToRefreshListView) finder.castView(view, R.id.view_content_container, "field 'mPtrLv'");
  }

  @Override public void unbind(T target) {
    target.mPtrLv = null;
  }
}
