/*
 * PagerAdapter over a list of prebuilt Views, where each page object is the view itself. A page
 * attaches the view at its position to the pager container and is removed again when destroyed.
 */
package com.braratra.creater.smartoffice.tenant.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {
    /**
     * The empty initial list is replaced by the constructor argument, which may be null; getCount
     * treats null as zero pages.
     */
    private ArrayList<View> views = new ArrayList<>();

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
