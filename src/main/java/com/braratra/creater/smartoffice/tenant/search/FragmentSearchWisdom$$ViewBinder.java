/*
 * Binds FragmentSearchWisdom's three view fields from its inflated layout when ButterKnife.bind
 * runs in onCreateView, and clears them again in unbind.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;

public class FragmentSearchWisdom$$ViewBinder<T extends FragmentSearchWisdom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the
    // layout. A layout missing any of these three ids therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.ll_wisdom_wrapper, "field 'mLlWisdom'");
    target.mLlWisdom = (LinearLayout) finder.castView(view, R.id.ll_wisdom_wrapper, "field 'mLlWisdom'");
    view = finder.findRequiredView(source, R.id.view_content_container, "field 'mGvWisdom'");
    target.mGvWisdom = (StationaryGridview) finder.castView(view, R.id.view_content_container, "field 'mGvWisdom'");
    view = finder.findRequiredView(source, R.id.line_wisdom, "field 'mLineWisdom'");
    // mLineWisdom is declared as a plain View, so no castView is needed.
    target.mLineWisdom = view;
  }

  /**
   * Nulling mGvWisdom makes the null check in refreshWisdomStatus skip work after unbind.
   */
  @Override public void unbind(T target) {
    target.mLlWisdom = null;
    target.mGvWisdom = null;
    target.mLineWisdom = null;
  }
}
