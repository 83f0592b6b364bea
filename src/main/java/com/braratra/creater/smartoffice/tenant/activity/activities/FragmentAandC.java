/*
 * Hosts two tabs, current activities and community, in a non-swiping pager under a title bar, with
 * a cursor view that slides under the selected tab label. The pager and its child fragments are
 * built only the first time the fragment becomes visible, so each host-called method that touches
 * them first checks pendingInit. Every tab switch, whether from a label tap or from
 * showCommunityTab or showBanner, does the same steps: animate the cursor, swap the selected
 * label, then move the pager. On KitKat and later the title bar is made taller by the status bar
 * height.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafeUsing;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.activity.community.FragmentCommunity;
import com.braratra.creater.smartoffice.tenant.adapter.FragmentTabsAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBanners;
import com.braratra.creater.smartoffice.tenant.search.ActivitySearchActivity;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 活动，社群
 */
public class FragmentAandC extends LLFragmentBase {

    /**
     * These fields are filled by the view binder in onCreateView and nulled in onDestroyView,
     * which is why the public setters below check them for null.
     */
    @Bind(R.id.view_content_container)
    NoScrollViewPager mPager;

    @Bind(R.id.tv_activity)
    TextView mTvActivity;
    @Bind(R.id.tv_community)
    TextView mTvCommunity;
    @Bind(R.id.view_cursor)
    View mViewCursor;
    @Bind(R.id.rl_cafe_using_indicator_wrapper)
    RelativeLayout mRlCafeUsingIndicator;
    @Bind(R.id.tv_using_campus_space_name)
    TextView mTvUsingCampusSpaceName;
    @Bind(R.id.view_title_container)
    RelativeLayout mRlTitle;

    /**
     * Index 0 holds the activities fragment and index 1 the community fragment. The list stays
     * null until setupPager runs, so code that reads index 1 is gated on pendingInit.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Horizontal distance the cursor moves per tab index. It is set in setupCursor and read by
     * moveCursor.
     */
    private int cursorWidth;
    /**
     * The tab the cursor currently sits under, which is also the start point of the next cursor
     * animation.
     */
    private int currentTabIndex = 0;
    /**
     * Cleared once, the first time the fragment is reported visible, just before the pager is
     * built.
     */
    private boolean pendingInit = true;

    /**
     * Remembers the last requested indicator visibility, so a request that arrives before init can
     * still be applied at first visibility.
     */
    private boolean cafeUsingVisible;
    private FragmentActivity hostActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_a_and_c, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        hostActivity = getActivity();
        // The cast requires the title container's parent to be a LinearLayout. The height is
        // changed on the existing params object.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        int titleOriginalHeight = getResources().getDimensionPixelOffset(R.dimen.padding_100);
        // The height grows by the status bar height, and the same amount of top padding keeps the
        // title content below the bar. For example, a 100 px base height with a 24 px bar gives
        // 124 px with 24 px of padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = LLUtils.getStatusBarHeight(hostActivity);
            titleParams.height = titleOriginalHeight + statusBarHeight;

            mRlTitle.setPadding(0, statusBarHeight, 0, 0);
        } else {
            titleParams.height = titleOriginalHeight;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only on the first visible hint. pendingInit is cleared before the pager is built.
        if (isVisibleToUser && pendingInit) {
            pendingInit = false;
            // Only shows the indicator here. A stored false leaves the layout's own visibility
            // unchanged.
            if (cafeUsingVisible) {
                mRlCafeUsingIndicator.setVisibility(View.VISIBLE);
            }
            setupPager();
        }
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        FragmentActivities mEventFragment = new FragmentActivities();
        FragmentCommunity mFragmentCommunity = new FragmentCommunity();
        fragments.add(mEventFragment);
        fragments.add(mFragmentCommunity);

        // The child fragment manager nests both tab fragments inside this fragment.
        FragmentTabsAdapter adapter = new FragmentTabsAdapter(getChildFragmentManager(), fragments);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(0);
        setupCursor();
    }

    private void setupCursor() {
        int mScreen1_3 = LLUtils.getScreenWidth(getActivity());
        cursorWidth = getResources().getDimensionPixelOffset(R.dimen.padding_115);
        int mLeftMargin = getResources().getDimensionPixelOffset(R.dimen.margin_32);
        // The cursor is margin_32 wide and padding_3 tall. Its left margin is half the screen
        // width minus margin_48; for example, a 1080 px screen and a 144 px margin give 396 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mLeftMargin, getResources().getDimensionPixelSize(R.dimen.padding_3));
        params.leftMargin = mScreen1_3 / 2 - getResources().getDimensionPixelOffset(R.dimen.margin_48);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mViewCursor.setLayoutParams(params);

        // Marks the first label as selected to match pager item 0.
        mTvActivity.setSelected(true);
    }

    private void moveCursor(int page) {
        // The cursor animates from its current step offset to the target one. With a 300 px step,
        // going from tab 0 to tab 1 translates it from 0 to 300. fillAfter holds it there because
        // its layout position never changes. Tapping the tab already selected animates from the
        // same point to the same point.
        TranslateAnimation animation = new TranslateAnimation(cursorWidth * currentTabIndex, cursorWidth * page, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        mViewCursor.startAnimation(animation);
        currentTabIndex = page;
    }

    @OnClick({R.id.img_qrcode, R.id.img_key, R.id.iv_activity_search, R.id.tv_activity, R.id.tv_community})
    void onChangePage(View view) {
        switch (view.getId()) {
            case R.id.img_qrcode:
                LLUtils.trackEvent(getActivity(),"Event_QRCode_Activity");
                ((ActivityTenant) getActivity()).openScanner();
                break;
            case R.id.img_key:
                LLUtils.trackEvent(getActivity(),"Event_Key_Activity");
                ((ActivityTenant) getActivity()).toggleKeyPanel();
                break;
            case R.id.iv_activity_search:
                openSearch();
                break;
            // A tab tap moves the cursor first, so currentTabIndex is updated before the pager
            // changes page.
            case R.id.tv_activity:
                moveCursor(0);
                mTvActivity.setSelected(true);
                mTvCommunity.setSelected(false);
                mPager.setCurrentItem(0);
                LLUtils.trackEvent(getActivity(),"Event_Activity_Tab_shequn");
                break;
            case R.id.tv_community:
                moveCursor(1);
                mTvActivity.setSelected(false);
                mTvCommunity.setSelected(true);
                mPager.setCurrentItem(1);
                LLUtils.trackEvent(getActivity(),"Event_Activity_CommunityTab");
                break;
            default:
                break;
        }
    }

    private void openSearch() {
        Intent intent = new Intent(hostActivity, ActivitySearchActivity.class);
        startActivity(intent);
        // Passing zeros suppresses the window transition for the search screen.
        hostActivity.overridePendingTransition(0, 0);
    }

    @OnClick(R.id.rl_cafe_using_indicator_wrapper)
    public void toCafeUsing() {
        startActivity(new Intent(getActivity(), ActivityCafeUsing.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Does nothing before init. It refreshes the community fragment only while that fragment is
     * attached.
     */
    public void refreshCommunity() {
        if (!pendingInit) {
            FragmentCommunity community = (FragmentCommunity) fragments.get(1);
            if (community != null && community.isAdded()) {
                community.refreshData();
            }
        }
    }

    public void showCommunityTab() {
        // If community is already showing, it is refreshed when attached. Otherwise it is
        // refreshed only when loaded, and the fragment then switches to the community tab.
        if (mPager != null && !pendingInit) {
            if (mPager.getCurrentItem() == 1) {
                FragmentCommunity community = (FragmentCommunity) fragments.get(1);
                if (community != null && community.isAdded()) {
                    community.refreshIfVisible();
                }
            } else {
                FragmentCommunity community = (FragmentCommunity) fragments.get(1);
                if (community != null && community.isLoaded()) {
                    community.refreshIfVisible();
                }
                moveCursor(1);
                mTvActivity.setSelected(false);
                mTvCommunity.setSelected(true);
                mPager.setCurrentItem(1);
            }
        }
    }

    /**
     * The value is always stored. Before init it is only stored and is applied on first
     * visibility.
     */
    public void setCafeUsingVisible(boolean visible) {
        cafeUsingVisible = visible;
        if (!pendingInit) {
            if (mRlCafeUsingIndicator != null) {
                mRlCafeUsingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Unlike the other setters, this one does not wait for init; it only needs the view to be
     * bound.
     */
    public void setCampusSpaceName(String name) {
        if (mTvUsingCampusSpaceName != null) {
            mTvUsingCampusSpaceName.setText(name);
        }
    }

    /**
     * Follows the same pattern as showCommunityTab, passing the banners to the community fragment.
     * When another tab is showing, it switches to community even if banners is null.
     */
    public void showBanner(ResourceBanners banners) {
        if (mPager != null && !pendingInit) {
            if (mPager.getCurrentItem() == 1) {
                if (banners != null) {
                    FragmentCommunity community = (FragmentCommunity) fragments.get(1);
                    if (community != null && community.isAdded()) {
                        community.onBannerChanged(banners);
                    }
                }
            } else {
                if (banners != null) {
                    FragmentCommunity community = (FragmentCommunity) fragments.get(1);
                    if (community != null && community.isLoaded()) {
                        community.onBannerChanged(banners);
                    }
                }
                moveCursor(1);
                mTvActivity.setSelected(false);
                mTvCommunity.setSelected(true);
                mPager.setCurrentItem(1);
            }
        }
    }
}
