/*
 * Wires the tab strip and view pager of ActivityCoResources: bind finds each required view by its
 * id in the source and stores it in the target's field, and unbind clears both fields.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.astuetz.PagerSlidingTabStrip;

public class ActivityCoResources$$ViewBinder<T extends ActivityCoResources> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the layout lacks the id.
    target.mPagerSlidingTabStrip = finder.castView((View) finder.findRequiredView(source, R.id.psts_tab, "field 'mPagerSlidingTabStrip'"), R.id.psts_tab, "field 'mPagerSlidingTabStrip'");
    target.vViewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'vViewPager'"), R.id.view_pager, "field 'vViewPager'");
  }

  @Override public void unbind(T target) {
    target.mPagerSlidingTabStrip = null;
    target.vViewPager = null;
  }
}
