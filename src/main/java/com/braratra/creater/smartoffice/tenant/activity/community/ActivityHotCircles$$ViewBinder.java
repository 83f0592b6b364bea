/*
 * Copies the view with id ptr_hot_circles from the source into the activity's mPtrLv field through
 * ButterKnife's Finder. A missing view or a view of another type fails with the field name in the
 * message, and unbind sets the field back to null.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

public class ActivityHotCircles$$ViewBinder<T extends ActivityHotCircles> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ptr_hot_circles, "field 'mPtrLv'");
    target.mPtrLv = (PullToRefreshListView) finder.castView(view, R.id.ptr_hot_circles, "field 'mPtrLv'");
  }

  @Override
  public void unbind(T target) {
    target.mPtrLv = null;
  }
}
