/*
 * Shows the user's applications as two swipeable tabs, each a FragmentBusiness told its business
 * type through its arguments, with a small cursor bar under the tab labels. A tap on a label only
 * changes the pager page. onPageSelected then animates the cursor and updates which label is
 * selected, and currentIndex remembers which tab the cursor sits under.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.FragmentTabsAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;

public class ActivityMyApply extends LLActivityBase implements
        ViewPager.OnPageChangeListener {

    @Bind(R.id.view_content_container)
    ViewPager mPager;
    @Bind(R.id.tv_business_reg)
    TextView mTvReg;
    @Bind(R.id.tv_business_borrow)
    TextView mTvBorrow;
    @Bind(R.id.view_cursor)
    View mViewCursor;

    /**
     * Half the screen width in pixels, which is the distance the cursor travels per tab.
     */
    private int tabWidth;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_apply_history));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        FragmentBusiness fragReg = new FragmentBusiness();
        FragmentBusiness fragBorrow = new FragmentBusiness();
        Bundle bundle_1 = new Bundle();
        bundle_1.putString("businessType", "GS");
        fragReg.setArguments(bundle_1);
        Bundle bundle_2 = new Bundle();
        bundle_2.putString("businessType", "TRD");
        fragBorrow.setArguments(bundle_2);
        fragments.add(fragReg);
        fragments.add(fragBorrow);

        FragmentTabsAdapter adapter = new FragmentTabsAdapter(
                getSupportFragmentManager(), fragments);
        // Keeps both fragments alive.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(this);

        tabWidth = LLUtils.getScreenWidth(this) / 2;
        // The cursor is a third of a tab wide and offset by its own width, which centres it in the
        // first tab. On a 1080 px screen, tabWidth is 540 and the cursor spans 180 to 360.
        int width = tabWidth / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,
                getResources().getDimensionPixelSize(R.dimen.padding_3));
        params.leftMargin = width;
        mViewCursor.setLayoutParams(params);

        String businessType = getIntent().getStringExtra("businessType");
        // Choosing page 1 changes the page, so onPageSelected runs and selects mTvBorrow. Choosing
        // page 0 is no change and fires no callback, so mTvReg is selected by hand.
        if ("TRD".equals(businessType))
            mPager.setCurrentItem(1);
        else {
            mPager.setCurrentItem(0);
            mTvReg.setSelected(true);
        }
    }

    private void moveCursor(int position) {
        // The animation goes from the current tab's offset to the new one's. fillAfter keeps the
        // cursor at the end point, because its layout margin never changes.
        TranslateAnimation animation = new TranslateAnimation(tabWidth
                * currentIndex, tabWidth * position, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        mViewCursor.startAnimation(animation);
        // This must be updated after the animation is built, since the animation reads the old
        // index as its start.
        currentIndex = position;
    }

    /**
     * Changing the page is enough; the cursor and label state follow from onPageSelected.
     */
    @OnClick({R.id.tv_business_reg, R.id.tv_business_borrow})
    void onBusiness(View view) {
        switch (view.getId()) {
            case R.id.tv_business_reg:
                mPager.setCurrentItem(0);
                break;
            case R.id.tv_business_borrow:
                mPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        moveCursor(position);
        if (position == 0) {
            mTvReg.setSelected(true);
            mTvBorrow.setSelected(false);
        } else {
            mTvReg.setSelected(false);
            mTvBorrow.setSelected(true);
        }
    }
}
