/*
 * Sets up a two-tab screen where a tab strip drives a ViewPager holding a joining-events fragment
 * and a history fragment. The strip and pager fields are filled by the matching ViewBinder, and
 * onCreate sets the layout before initViews builds the tabs from those views.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.FragmentTabsAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

public class ActivityMyEvent extends LLActivityBase {

    @Bind(R.id.psts_tab)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @Bind(R.id.view_pager)
    ViewPager vViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event);

        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_my_event));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        ArrayList<String> tabNames = new ArrayList<>();
        tabNames.add(getString(R.string.txt_joining));
        tabNames.add(getString(R.string.txt_histroy));

        ArrayList<Fragment> fragments = new ArrayList<>();
        FragmentEventJoining fragmentEventJoining = new FragmentEventJoining();
        FragmentEventHistroy fragmentEventHistroy = new FragmentEventHistroy();
        fragments.add(fragmentEventJoining);
        fragments.add(fragmentEventHistroy);

        // The limit equals the page count (2), so both fragments stay alive when the user switches
        // tabs instead of being recreated.
        vViewPager.setOffscreenPageLimit(fragments.size());

        // Tabs pair with pages by index, so fragments and tabNames must keep the same order and
        // length: index 0 is joining and index 1 is history.
        FragmentTabsAdapter adapterTabsPage = new FragmentTabsAdapter(getSupportFragmentManager(), fragments, tabNames);
        vViewPager.setAdapter(adapterTabsPage);
        // The strip is attached only after the adapter is set, because it reads its pages and
        // titles from the pager's adapter.
        mPagerSlidingTabStrip.setViewPager(vViewPager);
    }

}
