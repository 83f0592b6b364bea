/*
 * Links FragmentMeetingDetailFirst's content container to its layout through ButterKnife: bind
 * stores the view in the field and unbind clears it again.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * FragmentMeetingDetailFirst$$ViewBinder
 */
public class FragmentMeetingDetailFirst$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.FragmentMeetingDetailFirst> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming field mContentWrapper when the source has no
    // view_content_container, and castView fails the same way if the view is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mContentWrapper'");
    target.mContentWrapper = (LinearLayout) finder.castView(view, R.id.view_content_container, "field 'mContentWrapper'");
  }

  @Override
  public void unbind(T target) {
    target.mContentWrapper = null;
  }
}
