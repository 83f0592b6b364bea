/*
 * Shows the combined search results for one keyword. It sends the keyword to a search endpoint,
 * then fills five sections from the returned groups: two quick-entry grids plus space, activity
 * and resource cards, hiding each section that has nothing to show. Responses come back through
 * onRequestSuccess and errors through onRequestErrorMsg, both routed by request id: 1188 for the
 * search, 1044 for the arrear check and 1201 for a configured web address. A grid click either
 * calls into the host ActivitySearch, runs the arrear check (which ends in a booking screen or a
 * payment dialog) or opens a web page. The "more" links ask the parent FragmentSearchResult to
 * switch tabs.
 */
package com.braratra.creater.smartoffice.tenant.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityCafePaying;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptMeeting;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityApptWork;
import com.braratra.creater.smartoffice.tenant.activity.space.FragmentSpace;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterQuickStatus;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLFragmentBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfoResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeResource;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceItem;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.QuickSettingsItem;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendHot;
import com.braratra.creater.smartoffice.tenant.data.vo.RecommendHotResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLSingleLineFlowLayout;
import com.braratra.creater.smartoffice.tenant.widget.StationaryGridview;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentAll extends LLFragmentBase implements View.OnTouchListener, AdapterView.OnItemClickListener,
        DialogConfirmInfomation.ConfirmInfomationListener {

    /**
     * Section for the group whose hotitem is WISDOM; it is hidden again when none of its tags maps
     * to a known quick setting.
     */
    @Bind(R.id.ll_wisdom_wrapper)
    LinearLayout mLlWisdomWrapper;
    /**
     * Section for the SERVICE group; its grid is mGvRequest.
     */
    @Bind(R.id.ll_request_wrapper)
    LinearLayout mLlRequestWrapper;
    /**
     * Grid of quick entries for the WISDOM group; its cells are handled by onItemClick.
     */
    @Bind(R.id.gv_wisdom_quick)
    StationaryGridview mGvWisdom;
    @Bind(R.id.gv_request_quick)
    StationaryGridview mGvRequest;

    // 空间
    @Bind(R.id.ll_space_wrapper)
    LinearLayout mLlSpaceWwrapper;
    /**
     * First and second cards of the SPACE group; the second card is hidden when only one item
     * comes back.
     */
    @Bind(R.id.item_space_first)
    View mLlSpaceFirst;
    @Bind(R.id.item_space_second)
    View mLlSpaceSecond;
    /**
     * Divider between the two space cards, shown only when a second card is shown.
     */
    @Bind(R.id.line_space)
    View mLineSpace;
    /**
     * Opens parent tab 3; whether it shows depends on the item count and the group's hasMore flag.
     */
    @Bind(R.id.tv_space_more)
    TextView mTvSpaceMore;

    // 活动
    @Bind(R.id.ll_activity_wrapper)
    LinearLayout mLlActivityWwrapper;
    /**
     * Activity cards follow the same one-or-two rule as the space cards.
     */
    @Bind(R.id.item_activity_first)
    View mLlActivityFirst;
    @Bind(R.id.item_activity_second)
    View mLlActivitySecond;
    @Bind(R.id.line_activity)
    View mLineActivity;
    /**
     * Opens parent tab 4.
     */
    @Bind(R.id.tv_activity_more)
    TextView mTvActivityMore;

    // 资源
    @Bind(R.id.ll_resource_wrapper)
    LinearLayout mLlResourceWwrapper;
    /**
     * Resource cards, filled by bindResourceItem.
     */
    @Bind(R.id.item_resource_first)
    View mLlResourceFirst;
    @Bind(R.id.item_resource_second)
    View mLlResourceSecond;
    @Bind(R.id.line_resource)
    View mLineResource;
    /**
     * Opens parent tab 5.
     */
    @Bind(R.id.tv_resource_more)
    TextView mTvResourceMore;

    /**
     * Stays null until setKeyword is called; requestAll sends whatever value it holds at that
     * moment.
     */
    private String keyword;

    /**
     * The fields are bound right after inflating, so they are usable from onActivityCreated until
     * onDestroyView unbinds them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_all, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The loading state lasts until showRecommendations or the 1188 error case replaces it.
        showLoadingState();

        requestAll();
    }

    /**
     * 按关键字搜索全部类型
     */
    private void requestAll() {

        List<NameValuePair> paramList = new ArrayList<NameValuePair>();

        paramList.add(new BasicNameValuePair("keyword", keyword));


        String getUrl = "https://api.tenant.example:8443/consumer/search/type/all";

        // Request id 1188 makes onRequestSuccess route the answer to showRecommendations.
        sendRequestWithParams(1188, getUrl, paramList);

    }

    /**
     * A reload repeats the same search with the current keyword.
     */
    @Override
    protected void onReload() {
        showLoadingState();
        requestAll();
    }

    /**
     * Maps each link to a parent tab index: space to 3, activity to 4, resource to 5. Any other id
     * does nothing.
     */
    @OnClick({R.id.tv_space_more, R.id.tv_activity_more, R.id.tv_resource_more})
    void onMore(View view) {

        switch (view.getId()) {
            case R.id.tv_space_more:
                showSearchTab(3);
                break;
            case R.id.tv_activity_more:
                showSearchTab(4);
                break;
            case R.id.tv_resource_more:
                showSearchTab(5);
                break;
        }

    }

    private void showSearchTab(int index) {
        // Requires this fragment to be nested inside a FragmentSearchResult; otherwise the cast
        // throws.
        FragmentSearchResult fragmentSearchResult = (FragmentSearchResult) getParentFragment();
        fragmentSearchResult.selectTab(index);
    }

    /**
     * Dispatches by the id the request was created with; ids without a case are ignored.
     */
    @Override
    protected void onRequestSuccess(ApiRequest request, String json) {
        super.onRequestSuccess(request, json);

        switch (request.getRequestId()) {

            case 1188:
                showRecommendations(json);
                break;
            case 1044:
                handleArrearInfo(json, request);
                break;
            case 1201:
                openWebPage(json);
                break;
            default:
                break;
        }
    }

    private void openWebPage(String json) {

        // Reached for request 1201. It closes the overlay that requestConfigUrl opened, then opens
        // the returned address in LLActivityCommonWebView under the extra key webUrl.
        dismissLoading();

        Gson gson = new Gson();
        LLCommonStringResultResponse commonStringResultResponse = gson.fromJson(json, LLCommonStringResultResponse.class);
        String url = commonStringResultResponse.getResult();

        Intent intent = new Intent(activity, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", url);

        startActivity(intent);

    }

    /**
     * 显示推荐
     *
     * @param json
     */
    private void showRecommendations(String json) {
        // showContent runs before any branch, so it applies to both the empty and the filled
        // result.
        showContent();

        Gson gson = new Gson();
        RecommendHotResponse recommendHotResponse = gson.fromJson(json, RecommendHotResponse.class);
        ArrayList<RecommendHot> recommendHots = recommendHotResponse.getResult();

        // A null or empty group list means no results. This return leaves the section wrappers as
        // the previous search left them.
        if (recommendHots == null || recommendHots.size() <= 0) {
            showEmptyState(getResources().getDrawable(R.drawable.icon_noinfo_view), getString(R.string.txt_search_null_warning));
            return;
        }

        // All five sections start hidden, and each group below can reveal only its own section.
        // Sections absent from the response therefore stay hidden, and the final check can tell
        // whether anything was shown.
        mLlWisdomWrapper.setVisibility(View.GONE);
        mLlRequestWrapper.setVisibility(View.GONE);
        mLlSpaceWwrapper.setVisibility(View.GONE);
        mLlActivityWwrapper.setVisibility(View.GONE);
        mLlResourceWwrapper.setVisibility(View.GONE);

        // Groups are matched by hotitem name. An unknown name is skipped, and a repeated name
        // overwrites the section set up by the earlier group.
        for (RecommendHot recommendHot : recommendHots) {
            if ("WISDOM".equals(recommendHot.getHotitem())) {

                ArrayList<Object> homeSettingsItems = recommendHot.getItemList();
                if (homeSettingsItems == null || homeSettingsItems.size() <= 0) {
                    mLlWisdomWrapper.setVisibility(View.GONE);
                } else {

                    mLlWisdomWrapper.setVisibility(View.VISIBLE);

                    ArrayList<QuickSettingsItem> quickSettingsItems = new ArrayList<QuickSettingsItem>();
                    // Items arrive as untyped objects, so each one is turned back into JSON and
                    // parsed as HomeSettingsItem to read its tag name.
                    for (Object object : homeSettingsItems) {
                        Gson singleGson = new Gson();
                        String json1 = singleGson.toJson(object);
                        HomeSettingsItem settingsItem = singleGson.fromJson(json1, HomeSettingsItem.class);

                        // Tag names missing from the shared FragmentSpace.quickSettingsMap are
                        // dropped; for example, three items with one unknown tag give a two-cell
                        // grid.
                        QuickSettingsItem quickSettingsItem = FragmentSpace.quickSettingsMap.get(settingsItem.getTagName());
                        if (quickSettingsItem != null) {
                            quickSettingsItems.add(quickSettingsItem);
                        }
                    }

                    // If every tag was unknown, the section is hidden again even though the group
                    // had items.
                    if (quickSettingsItems.size() > 0) {
                        mGvWisdom.setAdapter(new AdapterQuickStatus(activity, quickSettingsItems));
                        mGvWisdom.setOnItemClickListener(this);

                        // The list is kept as the wrapper's tag so refreshWisdomStatus can update
                        // the statuses later without a new search.
                        mLlWisdomWrapper.setTag(quickSettingsItems);
                    } else {
                        mLlWisdomWrapper.setVisibility(View.GONE);
                    }
                }

            } else if ("SERVICE".equals(recommendHot.getHotitem())) {

                // Same mapping as the WISDOM group, written into the request grid and its wrapper
                // tag.
                ArrayList<Object> homeSettingsItems = recommendHot.getItemList();
                if (homeSettingsItems == null || homeSettingsItems.size() <= 0) {
                    mLlRequestWrapper.setVisibility(View.GONE);
                } else {

                    mLlRequestWrapper.setVisibility(View.VISIBLE);

                    ArrayList<QuickSettingsItem> quickSettingsItems = new ArrayList<QuickSettingsItem>();
                    for (Object object : homeSettingsItems) {
                        Gson singleGson = new Gson();
                        String json1 = singleGson.toJson(object);
                        HomeSettingsItem settingsItem = singleGson.fromJson(json1, HomeSettingsItem.class);

                        QuickSettingsItem quickSettingsItem = FragmentSpace.quickSettingsMap.get(settingsItem.getTagName());
                        if (quickSettingsItem != null) {
                            quickSettingsItems.add(quickSettingsItem);
                        }
                    }

                    if (quickSettingsItems.size() > 0) {
                        mGvRequest.setAdapter(new AdapterQuickStatus(activity, quickSettingsItems));
                        mGvRequest.setOnItemClickListener(this);

                        mLlRequestWrapper.setTag(quickSettingsItems);
                    } else {
                        mLlRequestWrapper.setVisibility(View.GONE);
                    }
                }

            } else if ("SPACE".equals(recommendHot.getHotitem())) {

                ArrayList<Object> homeSpaceItems = recommendHot.getItemList();
                if (homeSpaceItems == null || homeSpaceItems.size() <= 0) {
                    mLlSpaceWwrapper.setVisibility(View.GONE);
                } else {

                    mLlSpaceWwrapper.setVisibility(View.VISIBLE);

                    // The item count drives the layout. One item shows a single card with no
                    // divider or more link. Two items show both cards, plus the more link only if
                    // hasMore is set. Three or more bind items 0 and 1 and always show the more
                    // link, whatever hasMore says.
                    switch (homeSpaceItems.size()) {
                        case 1:
                            mLineSpace.setVisibility(View.GONE);
                            mTvSpaceMore.setVisibility(View.GONE);

                            mLlSpaceFirst.setVisibility(View.VISIBLE);
                            mLlSpaceSecond.setVisibility(View.GONE);

                            // Each item is turned back into JSON and parsed as HomeSpaceItem; the
                            // method-level gson local is reassigned here and reused by the
                            // branches below.
                            gson = new Gson();
                            String json2 = gson.toJson(homeSpaceItems.get(0));
                            HomeSpaceItem homeSpaceItem1 = gson.fromJson(json2, HomeSpaceItem.class);
                            bindSpaceItem(mLlSpaceFirst, homeSpaceItem1);
                            break;
                        case 2:
                            mLineSpace.setVisibility(View.VISIBLE);
                            mTvSpaceMore.setVisibility(recommendHot.isHasMore() ? View.VISIBLE : View.GONE);

                            mLlSpaceFirst.setVisibility(View.VISIBLE);
                            mLlSpaceSecond.setVisibility(View.VISIBLE);

                            gson = new Gson();
                            String json3 = gson.toJson(homeSpaceItems.get(0));
                            HomeSpaceItem homeSpaceItem2 = gson.fromJson(json3, HomeSpaceItem.class);

                            gson = new Gson();
                            String json4 = gson.toJson(homeSpaceItems.get(1));
                            HomeSpaceItem homeSpaceItem3 = gson.fromJson(json4, HomeSpaceItem.class);
                            bindSpaceItem(mLlSpaceFirst, homeSpaceItem2);
                            bindSpaceItem(mLlSpaceSecond, homeSpaceItem3);
                            break;
                        default:
                            mLineSpace.setVisibility(View.VISIBLE);
                            mTvSpaceMore.setVisibility(View.VISIBLE);

                            mLlSpaceFirst.setVisibility(View.VISIBLE);
                            mLlSpaceSecond.setVisibility(View.VISIBLE);
                            gson = new Gson();
                            String json5 = gson.toJson(homeSpaceItems.get(0));
                            HomeSpaceItem homeSpaceItem5 = gson.fromJson(json5, HomeSpaceItem.class);

                            gson = new Gson();
                            String json6 = gson.toJson(homeSpaceItems.get(1));
                            HomeSpaceItem homeSpaceItem6 = gson.fromJson(json6, HomeSpaceItem.class);
                            bindSpaceItem(mLlSpaceFirst, homeSpaceItem5);
                            bindSpaceItem(mLlSpaceSecond, homeSpaceItem6);
                            break;
                    }
                }
            } else if ("ACTIVITY".equals(recommendHot.getHotitem())) {

                ArrayList<Object> availableActivities = recommendHot.getItemList();
                if (availableActivities == null || availableActivities.size() <= 0) {
                    mLlActivityWwrapper.setVisibility(View.GONE);
                } else {

                    mLlActivityWwrapper.setVisibility(View.VISIBLE);

                    // Same one/two/many rule as the spaces; for example, five activities bind
                    // items 0 and 1 and show the more link.
                    switch (availableActivities.size()) {
                        case 1:
                            mLineActivity.setVisibility(View.GONE);
                            mTvActivityMore.setVisibility(View.GONE);

                            mLlActivityFirst.setVisibility(View.VISIBLE);
                            mLlActivitySecond.setVisibility(View.GONE);

                            gson = new Gson();
                            String json1 = gson.toJson(availableActivities.get(0));
                            AvailableActivity availableActivity1 = gson.fromJson(json1, AvailableActivity.class);
                            bindActivityItem(mLlActivityFirst, availableActivity1);
                            break;
                        case 2:
                            mLineActivity.setVisibility(View.VISIBLE);
                            mTvActivityMore.setVisibility(recommendHot.isHasMore() ? View.VISIBLE : View.GONE);

                            mLlActivityFirst.setVisibility(View.VISIBLE);
                            mLlActivitySecond.setVisibility(View.VISIBLE);

                            gson = new Gson();
                            String json2 = gson.toJson(availableActivities.get(0));
                            AvailableActivity availableActivity2 = gson.fromJson(json2, AvailableActivity.class);

                            gson = new Gson();
                            String json3 = gson.toJson(availableActivities.get(1));
                            AvailableActivity availableActivity3 = gson.fromJson(json3, AvailableActivity.class);
                            bindActivityItem(mLlActivityFirst, availableActivity2);
                            bindActivityItem(mLlActivitySecond, availableActivity3);
                            break;
                        default:
                            mLineActivity.setVisibility(View.VISIBLE);
                            mTvActivityMore.setVisibility(View.VISIBLE);

                            mLlActivityFirst.setVisibility(View.VISIBLE);
                            mLlActivitySecond.setVisibility(View.VISIBLE);
                            gson = new Gson();
                            String json4 = gson.toJson(availableActivities.get(0));
                            AvailableActivity availableActivity4 = gson.fromJson(json4, AvailableActivity.class);

                            gson = new Gson();
                            String json5 = gson.toJson(availableActivities.get(1));
                            AvailableActivity availableActivity5 = gson.fromJson(json5, AvailableActivity.class);
                            bindActivityItem(mLlActivityFirst, availableActivity4);
                            bindActivityItem(mLlActivitySecond, availableActivity5);
                            break;
                    }
                }
            } else if ("RESOURCE".equals(recommendHot.getHotitem())) {
                ArrayList<Object> homeResources = recommendHot.getItemList();
                if (homeResources == null || homeResources.size() <= 0) {
                    mLlResourceWwrapper.setVisibility(View.GONE);
                } else {

                    mLlResourceWwrapper.setVisibility(View.VISIBLE);

                    // Same one/two/many rule, applied to HomeResource cards.
                    switch (homeResources.size()) {
                        case 1:
                            mLineResource.setVisibility(View.GONE);
                            mTvResourceMore.setVisibility(View.GONE);

                            mLlResourceFirst.setVisibility(View.VISIBLE);
                            mLlResourceSecond.setVisibility(View.GONE);

                            gson = new Gson();
                            String json1 = gson.toJson(homeResources.get(0));
                            HomeResource homeResource1 = gson.fromJson(json1, HomeResource.class);
                            bindResourceItem(mLlResourceFirst, homeResource1);
                            break;
                        case 2:
                            mLineResource.setVisibility(View.VISIBLE);
                            mTvResourceMore.setVisibility(recommendHot.isHasMore() ? View.VISIBLE : View.GONE);

                            mLlResourceFirst.setVisibility(View.VISIBLE);
                            mLlResourceSecond.setVisibility(View.VISIBLE);

                            gson = new Gson();
                            String json2 = gson.toJson(homeResources.get(0));
                            HomeResource homeResource2 = gson.fromJson(json2, HomeResource.class);

                            gson = new Gson();
                            String json3 = gson.toJson(homeResources.get(1));
                            HomeResource homeResource3 = gson.fromJson(json3, HomeResource.class);
                            bindResourceItem(mLlResourceFirst, homeResource2);
                            bindResourceItem(mLlResourceSecond, homeResource3);
                            break;
                        default:
                            mLineResource.setVisibility(View.VISIBLE);
                            mTvResourceMore.setVisibility(View.VISIBLE);

                            mLlResourceFirst.setVisibility(View.VISIBLE);
                            mLlResourceSecond.setVisibility(View.VISIBLE);
                            gson = new Gson();
                            String json4 = gson.toJson(homeResources.get(0));
                            HomeResource homeResource4 = gson.fromJson(json4, HomeResource.class);

                            gson = new Gson();
                            String json5 = gson.toJson(homeResources.get(1));
                            HomeResource homeResource5 = gson.fromJson(json5, HomeResource.class);
                            bindResourceItem(mLlResourceFirst, homeResource4);
                            bindResourceItem(mLlResourceSecond, homeResource5);
                            break;
                    }
                }
            }
        }

        //没有数据，显示无数据状态
        if (mLlWisdomWrapper.getVisibility() == View.GONE &&
                mLlRequestWrapper.getVisibility() == View.GONE &&
                mLlSpaceWwrapper.getVisibility() == View.GONE &&
                mLlActivityWwrapper.getVisibility() == View.GONE &&
                mLlResourceWwrapper.getVisibility() == View.GONE) {
            // Reached when every group was empty, unknown or unmapped; for example, a SPACE group
            // with an empty list together with a WISDOM group whose tags all miss the map.
            showEmptyState(getResources().getDrawable(R.drawable.icon_noinfo_view), getString(R.string.txt_search_null_warning));
        }
    }

    /**
     * Fills one resource card with the title, a label icon, a single line of tag texts and the
     * thumbnail, then attaches a click listener built from this fragment and the resource.
     */
    private void bindResourceItem(View resourceItem, final HomeResource homeResource) {

        TextView tv_item_activity_title = (TextView) resourceItem.findViewById(R.id.tv_item_activity_title);
        LLSingleLineFlowLayout flSpaceTags = (LLSingleLineFlowLayout) resourceItem.findViewById(R.id.fl_resource_tags);

        ImageView iv_item_activity_thumb = (ImageView) resourceItem.findViewById(R.id.iv_item_activity_live_icon);

        ImageView ivCreaterResourceLabelIcon = (ImageView) resourceItem.findViewById(R.id.iv_creater);

        tv_item_activity_title.setText(homeResource.getName());

        // The type is compared as an exact string, so a value of "2" or null hides the icon.
        if ("2.0".equals(homeResource.getResType())) {
            ivCreaterResourceLabelIcon.setVisibility(View.VISIBLE);
        } else {
            ivCreaterResourceLabelIcon.setVisibility(View.GONE);
        }

        // A missing or empty tag list becomes one blank tag, so the flow layout always holds at
        // least one text view. An empty list returned by the resource is filled in place.
        ArrayList<String> tagList = homeResource.getTagNameArr();
        if (tagList == null) {
            tagList = new ArrayList<String>();
            tagList.add("");
        } else if (tagList.size() == 0) {
            tagList.add("");
        }

        int paddingRight = LLUtils.getAppResources().getDimensionPixelOffset(R.dimen.padding_4);

        // A single LayoutParams instance is shared by every tag view and adds a right margin of
        // padding_4 after each tag.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, paddingRight, 0);

        TextView textView;
        // The same card view is rebound on every search, so without this clear the tags from
        // earlier searches would pile up.
        flSpaceTags.removeAllViews();
        for (String tag : tagList) {
            textView = new TextView(activity);
            textView.setLayoutParams(layoutParams);
            textView.setText(tag);
            textView.setTextColor(LLUtils.getAppResources().getColor(R.color.custom_txt_color_gray));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine();

            flSpaceTags.addView(textView);
        }

        // defaultbg_4 is handed to the loader together with the thumbnail address.
        ImageLoader.getInstance(activity).displayImage(homeResource.getThumb(),
                iv_item_activity_thumb, R.drawable.defaultbg_4);

        // 添加点击事件

        resourceItem.setOnClickListener(new ResourceDetailClickListener(this, homeResource));
    }

    /**
     * Fills one activity card with the title, a date range and the thumbnail, then attaches a
     * click listener built from this fragment and the activity.
     */
    private void bindActivityItem(View itemView, AvailableActivity availableActivity) {

        TextView tv_item_activity_title = (TextView) itemView.findViewById(R.id.tv_item_activity_title);
        TextView tv_item_activity_live_time = (TextView) itemView.findViewById(R.id.tv_item_activity_live_time);
        ImageView iv_item_activity_thumb = (ImageView) itemView.findViewById(R.id.iv_item_activity_live_icon);

        tv_item_activity_title.setText(availableActivity.getTitle());
        // Start and end are formatted with the same day-only pattern and joined by a hyphen, so no
        // time of day appears.
        tv_item_activity_live_time.setText(LLUtils.formatTime(availableActivity.getStartTime(), "yyyy.MM.dd") + "-" + LLUtils.formatTime(availableActivity.getEndTime(), "yyyy.MM.dd"));

        ImageLoader.getInstance(activity).displayImage(availableActivity.getThumb(),
                iv_item_activity_thumb, R.drawable.defaultbg_3);


        // add click event

        itemView.setOnClickListener(new AvailableActivityClickListener(this, availableActivity));
    }

    /**
     * Fills one space card with the group name, address and avatar, then attaches a click listener
     * built from this fragment and the item.
     */
    private void bindSpaceItem(View itemView, HomeSpaceItem homeSpaceItem) {

        TextView tv_space_name = (TextView) itemView.findViewById(R.id.tv_space_name);
        TextView tv_space_address = (TextView) itemView.findViewById(R.id.tv_space_address);
        ImageView iv_space_icon = (ImageView) itemView.findViewById(R.id.iv_space_icon);

        tv_space_name.setText(homeSpaceItem.getSpaceGroupName());
        tv_space_address.setText(homeSpaceItem.getAddress());

        ImageLoader.getInstance(activity).displayImage(homeSpaceItem.getAvatar(),
                iv_space_icon, R.drawable.defaultbg_3);

        // add click event

        itemView.setOnClickListener(new HomeSpaceItemClickListener(this, homeSpaceItem));
    }


    /**
     * Routes errors by the same request ids as onRequestSuccess.
     */
    @Override
    protected void onRequestErrorMsg(ApiRequest request, String errorType, String errorMsg) {
        super.onRequestErrorMsg(request, errorType, errorMsg);
        switch (request.getRequestId()) {

            case 1188:
                // A search error switches to a loading view without text rather than an empty
                // state, then shows the message.
                showLoadingWithoutText();
                showToast(errorMsg);
                break;
            case 1044:

                // Requests 1044 and 1201 opened an overlay with showLoading, so it must be
                // dismissed before the toast.
                dismissLoading();
                showToast(errorMsg);

                break;
            case 1201:
                dismissLoading();
                showToast(errorMsg);
                break;
            default:
                break;
        }
    }

    private void handleArrearInfo(String json, ApiRequest request) {
        // Reached for request 1044; the overlay opened by requestArrearInfo is closed first on
        // both branches below.
        dismissLoading();
        Gson gson = new Gson();
        CampusArrearInfoResponse arrearInfoResponse = gson.fromJson(json, CampusArrearInfoResponse.class);
        CampusArrearInfo arrearInfo = arrearInfoResponse.getResult();

        // These three values fill the placeholders of txt_campus_arrear_detail in this order:
        // start time, space name, formatted total duration.
        String time = LLUtils.formatTime(arrearInfo.getStartTime(), "yyyy.MM.dd HH:mm");
        String place = arrearInfo.getSpaceName();
        String charge = LLUtils.formatDuration(arrearInfo.getTotalTime(), activity);

        // Only the string "1" counts as owing; any other value goes on to booking.
        if ("1".equals(arrearInfo.getIsArrear())) {
            // 显示欠费提醒

            DialogConfirmInfomation dialogConfirmInfomation = new DialogConfirmInfomation(activity, getString(R.string.txt_u_have_unpaid_order),
                    getString(R.string.txt_campus_arrear_detail, time, place, charge),
                    getString(R.string.txt_pay_immediately), R.drawable.lost, this);
            dialogConfirmInfomation.show();
        } else {

            // The flag comes from the request itself, since requestArrearInfo stores it as the
            // ApiRequest data. It reads true for a meeting booking and false for a workspace
            // booking.
            Boolean isMeeting = (Boolean) request.getData();

            if (isMeeting) {
                Intent intent = new Intent(activity, ActivityApptMeeting.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ActivityApptWork.class);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super sets the view fields to null, which is why refreshWisdomStatus
        // null-checks the wrappers.
        ButterKnife.unbind(this);
    }

    /**
     * Stores the term and, when activity is non-null, restarts the search behind the loading
     * state. Otherwise the term is only stored and is used by the next requestAll.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;

        if (activity != null) {
            showLoadingState();
            requestAll();
        }
    }

    /**
     * Refreshes only visible quick-entry sections. For each item kept in a wrapper tag, it
     * re-reads the status from FragmentSpace.quickSettingsMap by quick type, then sets a new
     * adapter so the cells redraw.
     */
    public void refreshWisdomStatus() {

        if (activity != null) {

            if (mLlWisdomWrapper != null && mLlWisdomWrapper.getVisibility() == View.VISIBLE) {

                ArrayList<QuickSettingsItem> quickSettingsItems = (ArrayList<QuickSettingsItem>) mLlWisdomWrapper.getTag();
                if (quickSettingsItems != null) {
                    for (QuickSettingsItem quickSettingsItem : quickSettingsItems) {
                        // 重新设置状态
                        QuickSettingsItem newItem = FragmentSpace.quickSettingsMap.get(quickSettingsItem.getQuickType());
                        // Each item in the tag list is updated in place, so the wrapper tag keeps
                        // the new statuses for the next refresh.
                        quickSettingsItem.setStatus(newItem.getStatus());
                    }

                    mGvWisdom.setAdapter(new AdapterQuickStatus(activity, quickSettingsItems));
                }
            }

            if (mLlRequestWrapper != null && mLlRequestWrapper.getVisibility() == View.VISIBLE) {

                ArrayList<QuickSettingsItem> quickSettingsItems = (ArrayList<QuickSettingsItem>) mLlRequestWrapper.getTag();
                if (quickSettingsItems != null) {
                    for (QuickSettingsItem quickSettingsItem : quickSettingsItems) {
                        // 重新设置状态
                        QuickSettingsItem newItem = FragmentSpace.quickSettingsMap.get(quickSettingsItem.getQuickType());
                        quickSettingsItem.setStatus(newItem.getStatus());
                    }

                    mGvRequest.setAdapter(new AdapterQuickStatus(activity, quickSettingsItems));
                }
            }
        }
    }

    /**
     * Hides the keyboard on any touch. Returning false leaves the event unconsumed, so the touched
     * view still handles it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((ActivitySearch) activity).hideKeyboard();

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each grid cell carries its icon drawable id under item_tag, and that id selects the
        // action; ids of 0 or less do nothing.
        int tagId = (Integer) view.getTag(R.id.item_tag);

        if (tagId > 0) {
            // Each case pair lists two drawable ids that lead to the same action.
            switch (tagId) {
                // 扫一扫
                case R.drawable.wsys:
                case R.drawable.sys:
                    LLUtils.trackEvent(activity, "Event_Quick_QRCode");
                    ((ActivitySearch) activity).toggleSpacesList();
                    break;
                // 会议预定
                case R.drawable.whyyd:
                case R.drawable.hyyd:
                    LLUtils.trackEvent(activity, "Event_MeetingBook_Enter");
                    // true marks a meeting booking. The arrear check runs first, and
                    // handleArrearInfo opens a booking screen only when nothing is owed.
                    requestArrearInfo(true);
                    break;
                case R.drawable.ydbg:
                case R.drawable.wydbg:
                    LLUtils.trackEvent(activity, "Event_YDBG_Enter");
                    // false leads to ActivityApptWork after the same arrear check.
                    requestArrearInfo(false);
                    break;
                // 钥匙
                case R.drawable.km:
                case R.drawable.wkm:
                    LLUtils.trackEvent(activity, "Event_Quick_Key");
                    ((ActivitySearch) activity).toggleKeyPanel();
                    break;
                // 钱包
                case R.drawable.wb:
                    // Both this case and the next fetch a configured address as request 1201,
                    // which openWebPage then shows.
                    requestConfigUrl("config/cash/url/mobile");
                    break;
                case R.drawable.xy:
                    requestConfigUrl("config/mcard/url");
                    break;

                default:
                    // Any other positive icon id is handed to LLUtils.onQuickEntryClick.
                    LLUtils.onQuickEntryClick(activity, tagId);
                    break;
            }
        }
    }

    /**
     * 获取配置的地址
     */
    private void requestConfigUrl(String url) {
        // 显示加载状态
        showLoading();

        // The path is appended to the consumer base address; request id 1201 routes the answer to
        // openWebPage.
        String getUrl = "https://api.tenant.example:8443/consumer/" + url;

        sendRequest(1201, getUrl);
    }

    /**
     * 请求是否有欠费
     *
     * @param isMeeting
     */
    private void requestArrearInfo(boolean isMeeting) {
        // 显示加载状态
        showLoading();

        //传递的参数列表
        ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();

        // The meeting flag rides along as request data so handleArrearInfo can pick the booking
        // screen; the parameter list is sent empty.
        ApiRequest apiRequest = new ApiRequest(1044, Boolean.valueOf(isMeeting));

        postRequest(apiRequest, "https://api.tenant.example:8443/consumer/timekeeper/getArrearInfo", paramList);
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        // 跳转到欠费页面
        Intent intent = new Intent(activity, ActivityCafePaying.class);
        // Confirming the unpaid-order dialog from handleArrearInfo opens the payment screen with
        // fromSpaceAppt set to true.
        intent.putExtra("fromSpaceAppt", true);
        startActivity(intent);
    }


}
