/*
 * Shows cooperation resources as four swipeable tabs. onCreate inflates the layout, and initViews
 * builds parallel title and fragment lists, hands them to FragmentTabsAdapter on the pager, and
 * links the tab strip to that pager.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.FragmentTabsAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * @Description 合作资源
 */
public class ActivityCoResources extends LLActivityBase {

    @Bind(R.id.psts_tab)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    @Bind(R.id.view_pager)
    ViewPager vViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_resources);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_cooper_resource));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        // Titles pair with fragments by index, so this order must match the fragment order below:
        // all, processing, cancelled, done.
        ArrayList<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.txt_all));
        titles.add(getString(R.string.txt_processing));
        titles.add(getString(R.string.txt_status_cancelled));
        titles.add(getString(R.string.txt_status_done));

        ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
        FragmentResourcesAll all = new FragmentResourcesAll();
        FragmentResourcesNew frn = new FragmentResourcesNew();
        FragmentResourcesCanceled canceled = new FragmentResourcesCanceled();
        FragmentResourcesFinish finish = new FragmentResourcesFinish();

        mFragments.add(all);
        mFragments.add(frn);
        mFragments.add(canceled);
        mFragments.add(finish);

        // There are four pages, so a limit of 4 keeps every fragment alive while swiping instead
        // of recreating them.
        vViewPager.setOffscreenPageLimit(4);
        vViewPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(), mFragments, titles));
        // This runs after setAdapter because the tab strip reads its tabs from the pager's adapter
        // when it is attached.
        mPagerSlidingTabStrip.setViewPager(vViewPager);
    }


}
