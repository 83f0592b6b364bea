/*
 * Binds and clears the fragment's content container: bind looks up the required view by its id,
 * casts it to a LinearLayout and stores it in mContentWrapper, and unbind sets that field back to
 * null.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class FragmentMeetingDetail$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.FragmentMeetingDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mContentWrapper'");
    target.mContentWrapper = (LinearLayout) finder.castView(view, R.id.view_content_container, "field 'mContentWrapper'");
  }

  @Override public void unbind(T target) {
    target.mContentWrapper = null;
  }
}
