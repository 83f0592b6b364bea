/*
 * Connects the pull-to-refresh list in an inflated layout to ActivityPtrBase's ptrLv field through
 * ButterKnife. bind looks the view up by R.id.view_content_container and fails if it is absent,
 * and unbind clears the reference.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

public class ActivityPtrBase$$ViewBinder<T extends ActivityPtrBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'ptrLv'");
    target.ptrLv = finder.castView(view, R.id.view_content_container, "field 'ptrLv'");
  }

  @Override public void unbind(T target) {
    target.ptrLv = null;
  }
}
