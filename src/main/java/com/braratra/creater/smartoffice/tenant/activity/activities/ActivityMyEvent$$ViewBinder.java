/*
 * ButterKnife binder for ActivityMyEvent. bind finds psts_tab and view_pager in the source and
 * casts them into the tab strip and pager fields, failing with the quoted field name when one is
 * absent; unbind sets both fields back to null.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

public class ActivityMyEvent$$ViewBinder<T extends ActivityMyEvent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.psts_tab, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = finder.castView(view, R.id.psts_tab, "field 'mPagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'vViewPager'");
    target.vViewPager = finder.castView(view, R.id.view_pager, "field 'vViewPager'");
  }

  @Override public void unbind(T target) {
    target.mPagerSlidingTabStrip = null;
    target.vViewPager = null;
  }
}
