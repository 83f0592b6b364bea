/*
 * Binds the ViewPager and the PagerSlidingTabStrip of FragmentSearchResult to their ids in the
 * inflated layout, casting each found view, and nulls both fields on unbind. A missing id makes
 * findRequiredView throw, naming the field in its message.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.astuetz.PagerSlidingTabStrip;

public class FragmentSearchResult$$ViewBinder<T extends FragmentSearchResult> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_result, "field 'mVpResult'");
        target.mVpResult = (ViewPager) finder.castView(view, R.id.vp_result, "field 'mVpResult'");
        view = finder.findRequiredView(source, R.id.psts_tab, "field 'mPagerSlidingTabStrip'");
        target.mPagerSlidingTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.psts_tab, "field 'mPagerSlidingTabStrip'");
    }

    @Override public void unbind(T target) {
        target.mVpResult = null;
        target.mPagerSlidingTabStrip = null;
    }
}
