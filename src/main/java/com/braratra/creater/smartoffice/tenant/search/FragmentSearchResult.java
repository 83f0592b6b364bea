/*
 * Hosts the search results as six tabs in a ViewPager, with a PagerSlidingTabStrip above it.
 * initTabs builds the tab fragments and titles once the host activity is created. search then
 * passes a keyword to each tab by its fixed position, and refreshResults asks the first three tabs
 * to update their statuses. selectTab and showFirstTab switch pages, and onTouch hides the
 * keyboard of the ActivitySearch host.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.FragmentTabsAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

public class FragmentSearchResult extends LLFragmentBase implements View.OnTouchListener {

    @Bind(R.id.psts_tab)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @Bind(R.id.vp_result)
    ViewPager mVpResult;
    /**
     * Set in onActivityCreated; onTouch casts it to ActivitySearch.
     */
    private FragmentActivity activity;
    private boolean needLoad = true;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate (R.layout.fragment_search_result, container, false);
        ButterKnife.bind (this, view);
        return view;
    }

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);
        activity = getActivity();
        initTabs();
    }

    private void initTabs() {
        // The titles must stay in the same order as the fragments list. search() and
        // refreshResults() also reach the tabs by these fixed positions.
        ArrayList<String> titles = new ArrayList<> ();
        titles.add(getString (R.string.txt_all));
        titles.add(getString (R.string.txt_wisdom_manage));
        titles.add(getString (R.string.txt_company_service));
        titles.add(getString (R.string.txt_space));
        titles.add(getString (R.string.txt_activity));
        titles.add(getString (R.string.txt_resources));
        
        ArrayList<Fragment> fragments = new ArrayList<> ();
        Fragment fragmentAll = new FragmentAll ();
        Fragment fragmentSearchWisdom = new FragmentSearchWisdom ();
        Fragment fragmentSearchRequest = new FragmentSearchRequest ();
        Fragment fragmentSearchSpace = new FragmentSearchSpace ();
        Fragment fragmentSearchActivity = new FragmentSearchActivity ();
        Fragment fragmentSearchResource = new FragmentSearchResource ();
        
        fragments.add(fragmentAll);
        fragments.add(fragmentSearchWisdom);
        fragments.add(fragmentSearchRequest);
        fragments.add(fragmentSearchSpace);
        fragments.add(fragmentSearchActivity);
        fragments.add(fragmentSearchResource);
        
        // The limit equals the tab count (6), so the pager keeps every tab's page once it has been
        // created instead of destroying pages away from the current one.
        mVpResult.setOffscreenPageLimit (fragments.size ());
        // A child fragment manager is used because the tabs are nested inside this fragment.
        FragmentTabsAdapter adapter = new FragmentTabsAdapter (getChildFragmentManager (), fragments, titles);
        mVpResult.setAdapter (adapter);
        // The tab strip takes its titles from the pager's adapter, so it is linked only after
        // setAdapter.
        mPagerSlidingTabStrip.setViewPager (mVpResult);
    }

    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint (isVisibleToUser);
        if (isVisibleToUser && needLoad) {
            needLoad = false;
        }
    }
    
    /**
     * Gives the keyword to every tab, using the tab order set in initTabs, then returns to the
     * first tab. Most tabs only store the keyword at this point and load later.
     */
    public void search (String keyword) {
        // mVpResult has an adapter only after initTabs, so search must run after
        // onActivityCreated.
        FragmentTabsAdapter adapter = (FragmentTabsAdapter) mVpResult.getAdapter ();
        ((FragmentAll) adapter.getItem (0)).setKeyword (keyword);
        ((FragmentSearchWisdom) adapter.getItem (1)).search (keyword);
        ((FragmentSearchRequest) adapter.getItem (2)).search (keyword);
        ((FragmentSearchSpace) adapter.getItem (3)).search (keyword);
        ((FragmentSearchActivity) adapter.getItem (4)).search (keyword);
        ((FragmentSearchResource) adapter.getItem (5)).search (keyword);
        mVpResult.setCurrentItem (0);
    }

    @Override
    public boolean onTouch (View v, MotionEvent event) {
        ((ActivitySearch) activity).hideKeyboard();
        return false;
    }

    /**
     * pos follows the order from initTabs, from 0 for all to 5 for resources. Before the view is
     * bound, the call does nothing.
     */
    public void selectTab (int pos) {
        if (null != mVpResult) {
            mVpResult.setCurrentItem (pos);
        }
    }

    public void showFirstTab () {
        if (null != mVpResult) {
            mVpResult.setCurrentItem (0);
        }
    }
    
    public void refreshResults() {
        // Refreshes only the first three tabs. The others have no refresh call here.
        FragmentTabsAdapter adapter = (FragmentTabsAdapter) mVpResult.getAdapter ();
        ((FragmentAll) adapter.getItem (0)).refreshWisdomStatus ();
        ((FragmentSearchWisdom) adapter.getItem (1)).refreshWisdomStatus ();
        ((FragmentSearchRequest) adapter.getItem (2)).requestSearch ();
    }
}
