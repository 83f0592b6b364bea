/*
 * Holds a horizontal row of text tabs inside a scroll view and binds it to one ViewPager at a
 * time, taking that pager's page-change listener. setViewPager rebuilds the tabs from the
 * adapter's count and titles. A tab tap and a page change both end in setCurrentItem, which marks
 * the matching tab selected and centres it. Page events are passed on to the listener set here,
 * since the pager's own listener slot is taken by this view.
 */
package com.braratra.creater.smartoffice.tenant.widget.vpi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of a ViewPager, titled by the adapter's page titles. The
 * tab of the current page is selected and scrolled into the middle; a tap on a tab turns to its
 * page. Page changes are passed on to the listener set with setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * ColorStateList takes the first matching state set, so selected tabs get the first colour;
     * the empty set matches any state and must stay last.
     */
    private static final int[][] STATES = {{android.R.attr.state_selected}, {}};

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            // The old pager stops reporting to this indicator before the new one is bound.
            viewPager.setOnPageChangeListener(null);
        }
        viewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // No adapter gives no tabs, and setCurrentItem below then finds no tab to scroll to.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        ColorStateList colors = new ColorStateList(STATES, new int[]{0xFF1FA89A, 0xFF666666});
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(colors);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning the pager fires onPageSelected, which selects this tab through
                    // setCurrentItem.
                    viewPager.setCurrentItem(index);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the tab of the page the pager is already on.
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            tabLayout.getChildAt(i).setSelected(i == item);
        }
        final View tab = tabLayout.getChildAt(item);
        if (tab != null) {
            // Posted so the tab's left and width are read after the layout pass that places new
            // tabs.
            post(new Runnable() {
                @Override
                public void run() {
                    // Puts the tab's centre at the view's centre: a 400 px wide view and a tab at
                    // 500 with width 100 give 500 - 150 = 350; HorizontalScrollView clamps
                    // positions outside its content.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tabs are updated before the outside listener hears of the page.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
