/*
 * Shows a pageable grid of cooperation resources under a banner carousel, filtered by one industry
 * and one area chosen from tag panels. Becoming visible or reloading calls requestFilters and
 * refreshData, and their responses return through onRequestSuccess keyed by request id. Filter
 * lists rebuild the tag panels and set industryId and areaId, banners choose between carousel and
 * single image, and resource pages replace or extend resourceList behind the adapter. Paging state
 * lives in pageIndex and hasNoMore, which pull-down, tag clicks and resetFilters set back to the
 * first page. Views are bound in onCreateView and must exist before onActivityCreated and the
 * response handlers use them.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterResources;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterResourcesBanners;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResourcesResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResourcesResult;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceArea;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceAreaResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBanners;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceBannersResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceIndustry;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceIndustryResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.search.ActivitySearchResource;
import com.braratra.creater.smartoffice.tenant.utils.ExpandableSection;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.FooterGridView;
import com.braratra.creater.smartoffice.tenant.widget.LLCircleIndicator;
import com.braratra.creater.smartoffice.tenant.widget.LLFlowLayout;
import com.braratra.creater.smartoffice.tenant.widget.ViewFlow;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentResources extends LLFragmentBase implements View.OnClickListener, AdapterView.OnItemClickListener, LLFlowLayout.FlowViewListener, ViewFlow.ViewClickListener, ViewFlow.ViewSwitchListener, PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener {

    /**
     * Grid of resources that can be pulled from both ends. Pulling down reloads page 1, and
     * pulling up or reaching the last item loads the next page.
     */
    @Bind(R.id.view_content_container)
    PullToRefreshGridView mPullToRefreshGv;
    /**
     * Auto-scrolling banner strip, shown only when the server returns more than one banner.
     */
    @Bind(R.id.view_banners)
    ViewFlow mAutoViewPager;
    @Bind(R.id.ll_indicator_wrapper)
    LinearLayout mLlIndicatorWrapper;
    /**
     * Static banner image, used instead of the strip when exactly one banner is returned.
     */
    @Bind(R.id.iv_banner)
    ImageView mIvBanner;
    /**
     * Dimmed overlay behind an open filter panel. Clicking it closes whichever panel is open.
     */
    @Bind(R.id.view_resource_bg)
    View mViewTransBg;
    /**
     * Industry tag panel. Child i is the TextView built for list entry i, so selectedIndustryPos
     * indexes directly into its children.
     */
    @Bind(R.id.fl_industry_type)
    LLFlowLayout mFlIndustryType;
    @Bind(R.id.fl_area_type)
    LLFlowLayout mFlAreaType;
    /**
     * Header label for the chosen industry. It is marked selected only when a non-first entry is
     * chosen.
     */
    @Bind(R.id.tv_industry_choose)
    TextView mTvIndustryName;
    // 所在地区
    @Bind(R.id.tv_area_choose)
    TextView mTvAreaName;
    @Bind(R.id.iv_industry_arrow)
    ImageView mIvIndustryArrow;
    @Bind(R.id.iv_area_arrow)
    ImageView mIvAreaArrow;
    /**
     * Indicator wrapper, kept hidden until the fragment has been visible once, then driven by
     * showIndicator.
     */
    @Bind(R.id.rl_cafe_using_indicator_wrapper)
    RelativeLayout mRlCafeUsingIndicator;
    @Bind(R.id.tv_using_campus_space_name)
    TextView mTvUsingCampusSpaceName;
    @Bind(R.id.iv_resource_search)
    ImageView mIvSearch;
    /**
     * Scroll view handed to ExpandableSection together with the panel being opened or closed.
     */
    @Bind(R.id.sv_type)
    ScrollView mSvType;

    private AdapterResources adapter;
    /**
     * Backing list owned by adapter. It is mutated in place and followed by notifyDataSetChanged,
     * so it must never be replaced while the adapter holds it.
     */
    private ArrayList<CooperResources> resourceList;
    private FooterGridView gridView;
    /**
     * Dot indicator, created only for the multi-banner strip. onSwitched relies on it existing
     * whenever the strip is switching.
     */
    private LLCircleIndicator circleIndicator;
    private ArrayList<ResourceBanners> banners;
    /**
     * One LayoutParams instance shared by every tag TextView in both panels.
     */
    private LinearLayout.LayoutParams tagLayoutParams;
    private View footerView;
    private TextView footerText;
    private ProgressBar footerProgress;

    /**
     * Copied from the last resource response's isLast flag. When true, a pull-up only shows the
     * no-more text.
     */
    private boolean hasNoMore;
    private boolean flowed;
    /**
     * True until the fragment is first shown. It gates the first data load, resetFilters and
     * setIndicatorVisible.
     */
    private boolean firstVisible = true;
    /**
     * Remembered so an indicator request made before first display takes effect in
     * setUserVisibleHint.
     */
    private boolean showIndicator;

    /**
     * 1-based page sent with resource requests. A value of 1 makes handleResources replace the
     * list instead of appending.
     */
    int pageIndex = 1;

    /**
     * Passed to each ExpandableSection. While industryPopupState is 0, becoming visible or
     * reloading also refetches both filter lists.
     */
    int industryPopupState = 0;
    int areaPopupState = 0;

    /**
     * Ids of the first entry in each filter list, restored by resetFilters.
     */
    private String defaultIndustryId, defaultAreaId;
    /**
     * Filter ids sent with every resource request. Each stays null until its filter list response
     * has been handled.
     */
    private String industryId, areaId;
    /**
     * Child index of the selected tag in each panel. It survives list reloads and falls back to 0
     * when a new list is shorter.
     */
    private int selectedIndustryPos = 0, selectedAreaPos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resources, container, false);
        // Binding here fills the @Bind fields before onActivityCreated calls initViews, which
        // dereferences them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initTagLayout must follow initViews, because it builds tagLayoutParams and then fires
        // the filter requests whose handlers use those params.
        initViews();
        initTagLayout();
    }

    private void initViews() {
        // 4.4版本需要单独处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FrameLayout.LayoutParams eidLayout = (FrameLayout.LayoutParams) mIvSearch.getLayoutParams();
            FrameLayout.LayoutParams badgeFlowLayout = (FrameLayout.LayoutParams) mRlCafeUsingIndicator.getLayoutParams();

            int topMargin = LLUtils.getStatusBarHeight(activity);
            eidLayout.topMargin = topMargin;
            badgeFlowLayout.topMargin = topMargin + getResources().getDimensionPixelOffset(R.dimen.padding_100);
        }
        gridView = mPullToRefreshGv.getRefreshableView();
        // MODE_BOTH enables both pulls, and onRefresh tells them apart by the current mode.
        mPullToRefreshGv.setMode(PullToRefreshBase.MODE_BOTH);
        mPullToRefreshGv.setFooter(true);
        mPullToRefreshGv.setOnLastItemVisibleListener(this);
        mPullToRefreshGv.setOnRefreshListener(this);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View emptyView = inflater.inflate(R.layout.include_empty_view_layout, null);
        mPullToRefreshGv.setEmptyView(emptyView);

        footerView = inflater.inflate(R.layout.pull_to_refresh_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
        footerView.setOnClickListener(null);
        // The footer shows paging progress and the no-more text set in onRefresh. It is attached
        // before setupAdapter assigns the adapter.
        gridView.addFooterView(footerView);

        // Created before setupAdapter because the adapter is built around this same list instance.
        resourceList = new ArrayList<>();
        setupAdapter();
        gridView.setOnItemClickListener(this);
        mViewTransBg.setOnClickListener(this);
        // The bottom wrapper belongs to the host activity. Its clicks reach onClick, which closes
        // the open filter panel.
        activity.findViewById(R.id.view_bottom_wrapper).setOnClickListener(this);
    }

    private void initTagLayout() {
        int padding18 = getResources().getDimensionPixelOffset(R.dimen.padding_18);

        tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.padding_54));
        tagLayoutParams.setMargins(0, padding18, padding18, 0);
        // Filters are first requested here, after the tag params exist. setUserVisibleHint and
        // onReload may request them again.
        requestFilters();
    }

    /**
     * Sends the industry list (id 1194) and the area list (id 1195) with no parameters.
     * onRequestSuccess routes them to handleIndustries and handleAreas.
     */
    private void requestFilters(){
        ArrayList<NameValuePair> params = new ArrayList<>();
        sendRequestWithParams(1194, "https://api.example:8443/consumer/resource/getIndustryList", params);
        sendRequestWithParams(1195, "https://api.example:8443/consumer/resource/getAreaList", params);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Filters are refetched each time the fragment becomes visible while industryPopupState is
        // 0. The loading state and first data request happen only on the first visible call.
        if (isVisibleToUser) {
            if (industryPopupState == 0) {
                requestFilters();
            }
            if (firstVisible) {
                firstVisible = false;
                if (showIndicator) {
                    mRlCafeUsingIndicator.setVisibility(View.VISIBLE);
                }
                showLoadingState();
                refreshData();
            }
        }
    }

    private void setupAdapter() {
        int screenWidth = LLUtils.getScreenWidth(activity);
        // Banner height is 13/25 of the screen width with integer division, e.g. 1080 px wide
        // gives 1080*13/25 = 561 px. Both banner views share this params object.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenWidth * 13 / 25);

        mAutoViewPager.setLayoutParams(params);
        mIvBanner.setLayoutParams(params);

        adapter = new AdapterResources(getActivity(), resourceList);
        gridView.setAdapter(adapter);
    }

    final void requestResources() {
        // Requests page pageIndex of 30 items for the current industryId and areaId. Responses
        // arrive as id 1134 in handleResources.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        params.add(new BasicNameValuePair("pageSize", "30"));
        params.add(new BasicNameValuePair("resourceIndustryId", industryId));
        params.add(new BasicNameValuePair("resourceAreaId", areaId));

        sendRequestWithParams(1134, "https://api.example:8443/consumer/resource/selectCooperResourceList", params);
    }

    @Override
    protected void onReload() {
        showLoadingState();
        refreshData();
        if (industryPopupState == 0) {
            requestFilters();
        }
    }

    /**
     * 刷新数据
     */
    final void refreshData() {
        // Both requests are sent at once, and their responses are handled independently, so
        // banners and the grid can update in either order.
        requestBanners();
        requestResources();
    }

    private void requestBanners() {
        sendRequestWithParams(1135, "https://api.example:8443/consumer/resource/banners", new ArrayList<NameValuePair>());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes resourceList directly, so the grid rows must match the list order the
        // adapter was given.
        Intent intent = new Intent(activity, ActivityResourceDetail.class);
        intent.putExtra("cooperResourceId", resourceList.get(position).getCooperResId());
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. setIndicatorVisible and setCampusSpaceName check for null
        // because they can be called after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts from page 1 and clears the footer. Any other mode is treated as
        // loading the next page.
        int refresh_mode = mPullToRefreshGv.getCurrentMode();
        final PullToRefreshGridView handler = mPullToRefreshGv;
        switch (refresh_mode) {
            case PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH:// 下拉刷新
                pageIndex = 1;
                if (footerText != null && footerText != null) {
                    footerText.setText("");
                    footerProgress.setVisibility(View.GONE);
                }
                // The reload runs as ResourcesRefreshTask posted on the grid 900 ms later.
                handler.postDelayed(new ResourcesRefreshTask(this), 900L);
                return;

            default:// 上拉刷新
                // With no more pages, the refresh is completed at once so the pull indicator does
                // not hang.
                if (hasNoMore) {
                    footerText.setText(getString(R.string.txt_load_no_more));
                    footerProgress.setVisibility(View.GONE);
                    mPullToRefreshGv.onRefreshComplete();
                } else {
                    footerProgress.setVisibility(View.VISIBLE);
                    footerText.setText(getString(R.string.txt_loading_tip));
                    // The next-page load runs as ResourcesPageLoadTask posted on the footer 900 ms
                    // later.
                    footerView.postDelayed(new ResourcesPageLoadTask(this), 900L);
                }
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String responseString) {
        super.onRequestSuccess(apiRequest, responseString);
        // Request ids match those used when sending: 1134 resources, 1135 banners, 1194
        // industries, 1195 areas. Other ids are ignored here.
        switch (apiRequest.getRequestId()) {
            case 1134:
                handleResources(apiRequest, responseString);
                break;
            case 1135:
                handleBanners(responseString);
                break;
            case 1194:
                handleIndustries(responseString);
                break;
            case 1195:
                handleAreas(responseString);
                break;
        }
    }

    /**
     * Rebuilds the area tag panel from the response, remembers the first area as default, and
     * selects the tag at selectedAreaPos. For example, a saved position of 5 with 3 areas resets
     * to 0, so the first area is chosen and its label is unselected. An empty list adds no tags
     * and leaves areaId and defaultAreaId as they were.
     */
    private void handleAreas(String responseString){
        Gson gson = new Gson();
        ResourceAreaResponse res = gson.fromJson(responseString, ResourceAreaResponse.class);
        ArrayList<ResourceArea> areaList = res.getResult();
        int padding18 = getResources().getDimensionPixelOffset(R.dimen.padding_18);
        int size = areaList.size();
        // All old tags are removed first, so child indexes stay equal to list positions.
        mFlAreaType.removeAllViews();
        if (selectedAreaPos >= size) {
            selectedAreaPos = 0;
        }

        for (int i = 0; i < size; i++) {
            ResourceArea r = areaList.get(i);
            // The stored position lets onClick find the new selectedAreaPos from the clicked tag.
            r.setPosition(i);

            TextView tv = new TextView(activity);
            tv.setLayoutParams(tagLayoutParams);
            tv.setText(r.getAreaName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding18, 0, padding18, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(activity.getResources().getColor(R.color.custom_txt_color_gray));
            tv.setBackgroundResource(R.drawable.selector_yellow_stroke_white);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTag(r);
            tv.setOnClickListener(this);

            if (i == 0){
                defaultAreaId = r.getAreaId();
            }
            if (i == selectedAreaPos){
                areaId = r.getAreaId();
                tv.setSelected(true);
                mTvAreaName.setText(r.getAreaName());
                // The label is marked selected only for a non-first area, so the first entry reads
                // as unfiltered.
                mTvAreaName.setSelected(selectedAreaPos != 0);
            }

            mFlAreaType.addView(tv);
        }
        // AreaTypeLayoutTask is posted one second later, after the tags have been added.
        mFlIndustryType.postDelayed(new AreaTypeLayoutTask(this), 1000L);
    }

    /**
     * Same steps as handleAreas for the industry panel: rebuild the tags, record the first id as
     * default, and select the tag at selectedIndustryPos after clamping it to the new size.
     */
    private void handleIndustries(String responseString){
        Gson gson = new Gson();
        ResourceIndustryResponse res = gson.fromJson(responseString, ResourceIndustryResponse.class);
        ArrayList<ResourceIndustry> industryList = res.getResult();
        int padding18 = getResources().getDimensionPixelOffset(R.dimen.padding_18);
        int size = industryList.size();
        mFlIndustryType.removeAllViews();
        if (selectedIndustryPos >= size) {
            selectedIndustryPos = 0;
        }

        for (int i = 0; i < size; i++) {
            ResourceIndustry r = industryList.get(i);
            r.setPosition(i);

            TextView tv = new TextView(activity);
            tv.setLayoutParams(tagLayoutParams);
            tv.setText(r.getIndustryName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding18, 0, padding18, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(activity.getResources().getColor(R.color.custom_txt_color_gray));
            tv.setBackgroundResource(R.drawable.selector_yellow_stroke_white);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTag(r);
            tv.setOnClickListener(this);

            if (i == 0){
                defaultIndustryId = r.getResourceIndustryId();
            }
            if (i == selectedIndustryPos){
                industryId = r.getResourceIndustryId();
                tv.setSelected(true);
                mTvIndustryName.setText(r.getIndustryName());
                mTvIndustryName.setSelected(selectedIndustryPos != 0);
            }

            mFlIndustryType.addView(tv);
        }
        mFlIndustryType.postDelayed(new IndustryTypeLayoutTask(this), 1000L);
    }

    private void handleResources(ApiRequest apiRequest, String responseString){
        // The pull indicator and loading view are dismissed before parsing, so they close for any
        // response with this id.
        mPullToRefreshGv.onRefreshComplete();
        dismissLoading();
        Gson gson = new Gson();
        ArrayList<CooperResources> cooperResources = null;

        CooperResourcesResponse cooperResourcesResponse = gson.fromJson(responseString, CooperResourcesResponse.class);
        CooperResourcesResult result = cooperResourcesResponse.getResult();
        cooperResources = result.getContent();
        // Page 1 replaces the list, whether it came from first load, pull-down, a filter change or
        // resetFilters. Later pages append to it.
        if (pageIndex == 1) {
            resourceList.clear();
            showContent();
        }
        // isLast from this page decides whether the next pull-up loads more or only shows the
        // no-more text.
        hasNoMore = result.isLast();
        if (cooperResources != null) {
            resourceList.addAll(cooperResources);
        }

        adapter.notifyDataSetChanged();
    }

    private void handleBanners(String responseString){
        Gson gson = new Gson();
        ResourceBannersResponse res = gson.fromJson(responseString, ResourceBannersResponse.class);
        // Replaces the banners list. showBanners then rebuilds the banner area only when the list
        // is non-empty.
        banners = res.getResult();
        showBanners();
    }

    private void showBanners() {
        // An empty banner list leaves the previous carousel or image untouched.
        if (!banners.isEmpty()) {
            int count = banners.size();
            mLlIndicatorWrapper.removeAllViews();

            if (count > 1) {
                mAutoViewPager.setVisibility(View.VISIBLE);
                mIvBanner.setVisibility(View.GONE);

                int indicatorSelectedColor = getResources().getColor(R.color.white);
                int indicatorColor = getResources().getColor(R.color.txt_color_9b);

                circleIndicator = new LLCircleIndicator(getActivity(), count, indicatorSelectedColor, indicatorColor);
                mLlIndicatorWrapper.addView(circleIndicator);

                // The strip is set up for an endless loop with a side buffer equal to the banner
                // count.
                mAutoViewPager.setmSideBuffer(count);
                // The start selection is the constant minus its remainder by count, which is
                // always a multiple of count. onSwitched therefore maps it to banner 0 and the
                // strip can scroll far in both directions.
                mAutoViewPager.setSelection(1073741823 - 1073741823 % count);
                mAutoViewPager.setOnViewSwitchListener(this);
                mAutoViewPager.setOnViewClickListener(this);
                // The strip advances every 5000 ms once the timer starts with the screen width.
                mAutoViewPager.setTimeSpan(5000L);
                mAutoViewPager.startAutoFlowTimer(LLUtils.getScreenWidth(getActivity()));
            } else {
                mAutoViewPager.setVisibility(View.GONE);
                mIvBanner.setVisibility(View.VISIBLE);
                mAutoViewPager.setOnViewSwitchListener(null);
                // The single image uses this fragment as its click listener, and onClick then
                // opens banner 0.
                mIvBanner.setOnClickListener(this);
                ImageLoader.getInstance(getActivity()).load(banners.get(0).getThumb(), mIvBanner, R.drawable.fgb_banner_index);
            }
            // The adapter is assigned in both branches, even though the strip is hidden when there
            // is one banner.
            AdapterResourcesBanners adapterResourcesBanners = new AdapterResourcesBanners(getActivity(), banners);
            mAutoViewPager.setAdapter(adapterResourcesBanners);
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest apiRequest, String code, String msg) {
        switch (apiRequest.getRequestId()) {
            case 1134:
                dismissLoading();
                showToast(msg);
                // A failed first page shows the text-less loading view unless the user pulled
                // down. A failed later page rolls pageIndex back by one so the same page is
                // requested again.
                if (pageIndex == 1) {
                    if (mPullToRefreshGv.getCurrentMode() != PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
                        showLoadingWithoutText();
                    }
                } else {
                    pageIndex--;
                }
                mPullToRefreshGv.onRefreshComplete();
                break;
            // A banner failure only shows a toast. Failures of the filter requests are not handled
            // here.
            case 1135:
                showToast(msg);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner timer is stopped here because onDestroyView has already run. The guard covers
        // the case where the field was cleared by unbinding.
        if (mAutoViewPager != null) {
            mAutoViewPager.stopAutoFlowTimer();
        }
        adapter = null;
        resourceList = null;
        banners = null;
        circleIndicator = null;
    }

    @Override
    public void onSwitched(View view, int position) {
        if (banners != null) {
            // Strip positions run far past the banner count, so they are reduced modulo the count.
            // For example, position 7 with 3 banners lights dot 1.
            position = position % banners.size();
            circleIndicator.setSelection(position);
        }
    }

    @Override
    public void onClicked(int position) {
        // The same modulo maps the clicked strip position to a banner. A URL type opens bannerData
        // in the web view, a RESOURCE type opens it as a resource id, and any other type does
        // nothing.
        ResourceBanners banner = banners.get(position % banners.size());
        String bannerType = banner.getBannerType();
        if ("URL".equalsIgnoreCase(bannerType)) {
            openWebUrl(banner.getBannerData());
        } else if ("RESOURCE".equalsIgnoreCase(bannerType)) {
            openResourceDetail(banner.getBannerData());
        }
    }

    private void openWebUrl(String url) {
        Intent intent = new Intent(getActivity(), LLActivityCommonWebView.class);
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    private void openResourceDetail(String cooperResourceId) {
        Intent intent = new Intent(getActivity(), ActivityResourceDetail.class);
        // The extra name matches the one onItemClick uses, so both paths open the detail screen
        // the same way.
        intent.putExtra("cooperResourceId", cooperResourceId);
        startActivity(intent);
    }

    @OnClick({R.id.ll_industry_choose, R.id.ll_area_choose, R.id.view_resource_bg, R.id.iv_resource_search})
    void onChoose(View v) {
        // Each header first closes the other panel through rotateArrow, then toggles its own
        // panel. The overlay id never reaches here, because initViews later sets this fragment as
        // its click listener, which routes it to onClick.
        switch (v.getId()) {
            case R.id.ll_industry_choose:
                rotateArrow(mFlAreaType, mIvAreaArrow);
                new ExpandableSection(activity, mSvType, mIvIndustryArrow, mViewTransBg, activity.findViewById(R.id.view_bottom_wrapper), mFlIndustryType, industryPopupState).toggle();
                break;
            case R.id.ll_area_choose:
                rotateArrow(mFlIndustryType, mIvIndustryArrow);
                new ExpandableSection(activity, mSvType, mIvAreaArrow, mViewTransBg, activity.findViewById(R.id.view_bottom_wrapper), mFlAreaType, areaPopupState).toggle();
                break;
            case R.id.iv_resource_search:
                openSearch();
                break;
        }
    }

    private void openSearch() {
        Intent intent = new Intent(activity, ActivitySearchResource.class);
        startActivity(intent);
        // Passing 0 for both animations makes the search screen appear without a transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Acts only on a visible panel. It rotates the arrow from 180 to 0 degrees about its centre,
     * keeps that end pose through fillAfter, and hides the panel directly without
     * ExpandableSection.
     */
    private void rotateArrow(View tag, ImageView ivArrow) {
        if (tag.getVisibility() == View.VISIBLE) {
            RotateAnimation rotate = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            rotate.setFillAfter(true);
            ivArrow.startAnimation(rotate);

            tag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_banner:
                ResourceBanners banner = banners.get(0);
                String bannerType = banner.getBannerType();
                if ("URL".equalsIgnoreCase(bannerType)) {
                    openWebUrl(banner.getBannerData());
                } else if ("RESOURCE".equalsIgnoreCase(bannerType)) {
                    openResourceDetail(banner.getBannerData());
                }
                break;
            case R.id.fl_resource_type:
                Intent intent = new Intent(getActivity(), ActivityResourceType.class);
                startActivity(intent);
                break;
            case R.id.view_bottom_wrapper:
            case R.id.view_resource_bg:
                // Closes the industry panel if it is showing. Otherwise the area panel is toggled.
                if (mFlIndustryType.getVisibility() == View.VISIBLE) {
                        new ExpandableSection(activity, mSvType, mIvIndustryArrow, mViewTransBg, activity.findViewById(R.id.view_bottom_wrapper), mFlIndustryType, industryPopupState).toggle();
                } else {
                        new ExpandableSection(activity, mSvType, mIvAreaArrow, mViewTransBg, activity.findViewById(R.id.view_bottom_wrapper), mFlAreaType, areaPopupState).toggle();
                }
                break;
            default:
                // Any other click comes from a filter tag, which is told apart by the type of
                // object in its tag.
                Object obj = v.getTag();
                if(obj instanceof ResourceIndustry) {
                    new ExpandableSection(activity, mSvType, mIvIndustryArrow, mViewTransBg, activity.findViewById(R.id.view_bottom_wrapper), mFlIndustryType, industryPopupState).toggle();
                    // selectedIndustryPos is a valid child index here, because handleIndustries
                    // clamped it to the rebuilt list.
                    mFlIndustryType.getChildAt(selectedIndustryPos).setSelected(false);
                    ResourceIndustry ri = (ResourceIndustry) obj;
                    selectedIndustryPos = ri.getPosition();
                    industryId = ri.getResourceIndustryId();
                    mTvIndustryName.setText(ri.getIndustryName());
                    mTvIndustryName.setSelected(selectedIndustryPos != 0);
                }else if(obj instanceof ResourceArea){
                    new ExpandableSection(activity, mSvType, mIvAreaArrow, mViewTransBg, activity.findViewById(R.id.view_bottom_wrapper), mFlAreaType, areaPopupState).toggle();
                    mFlAreaType.getChildAt(selectedAreaPos).setSelected(false);
                    ResourceArea ra = (ResourceArea) obj;
                    selectedAreaPos = ra.getPosition();
                    areaId = ra.getAreaId();
                    mTvAreaName.setText(ra.getAreaName());
                    mTvAreaName.setSelected(selectedAreaPos != 0);
                }
                v.setSelected(true);
                // A new filter restarts paging at page 1 with more pages assumed, and autoRefresh
                // reloads the grid.
                pageIndex = 1;
                hasNoMore = false;
                mPullToRefreshGv.autoRefresh();
        }
    }

    @Override
    public void onFlow(int position) {
        if (!flowed) {
            flowed = true;
        }
    }

    /**
     * Runs only after the first display while attached. It moves the visible selection in each
     * panel to its first tag, restores the default ids, scrolls the grid to the top and requests
     * page 1 directly. selectedIndustryPos and selectedAreaPos are left unchanged.
     */
    public void resetFilters() {
        if (!firstVisible) {
            if (activity != null) {
                // The child-count check keeps getChildAt within the panel's current tags. When it
                // fails, that panel's display is left as is, but its default id is still restored
                // below.
                if (mFlIndustryType != null && mFlIndustryType.getChildCount() > selectedIndustryPos) {
                    mFlIndustryType.getChildAt(selectedIndustryPos).setSelected(false);
                    TextView tv = (TextView) mFlIndustryType.getChildAt(0);
                    tv.setSelected(true);
                    mTvIndustryName.setSelected(false);
                    mTvIndustryName.setText(tv.getText());
                }
                if(mFlAreaType != null && mFlAreaType.getChildCount() > selectedAreaPos){
                    mFlAreaType.getChildAt(selectedAreaPos).setSelected(false);
                    TextView tv = (TextView) mFlAreaType.getChildAt(0);
                    tv.setSelected(true);
                    mTvAreaName.setSelected(false);
                    mTvAreaName.setText(tv.getText());
                }

                hasNoMore = false;
                pageIndex = 1;
                industryId = defaultIndustryId;
                areaId = defaultAreaId;
                gridView.scrollTo(0, 0);
                requestResources();
            }
        }
    }

    /**
     * Before the first display only the flag is stored, and setUserVisibleHint shows the wrapper
     * then if it was requested.
     */
    public void setIndicatorVisible(boolean isShow) {
        showIndicator = isShow;
        if (!firstVisible && mRlCafeUsingIndicator != null) {
            mRlCafeUsingIndicator.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setCampusSpaceName(String name) {
        // The label may be unbound before onCreateView or after onDestroyView, and the text is
        // dropped then.
        if (mTvUsingCampusSpaceName != null) {
            mTvUsingCampusSpaceName.setText(name);
        }
    }

    @Override
    public void onLastItemVisible() {
        // Reaching the last item goes through the same logic as a pull, so the grid's current mode
        // decides between reloading and loading the next page.
        this.onRefresh();
    }
}
