/*
 * Serves a fixed list of Fragments to a ViewPager by position, with optional tab titles.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    private ArrayList<String> titles;

    /**
     * This constructor leaves titles null, so every page title is an empty string.
     */
    public FragmentTabsAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentTabsAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given it needs at least as many entries as there are fragments, because
        // positions run over the fragment list.
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // Fragments are kept alive instead of being destroyed when paged away
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
