/*
 * Shows a pull-to-refresh list of events. Page 1 loads the current events, which also fill a
 * banner carousel in the list header, then chains a request for the first page of past events.
 * Later pages load only past events. Responses come back through onRequestSuccess keyed by request
 * id, 1163 for current events and 1005 for past ones. page, hasMore, listView, ptrLv and activity
 * come from FragmentPtrBase. Tapping a banner or a row opens the event detail screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterActivities;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterEventsBanners;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivitiesResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.UnavailableActivitiesResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.UnavailableActivitiesResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLCircleIndicator;
import com.braratra.creater.smartoffice.tenant.widget.ViewFlow;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 活动
 */
public class FragmentActivities extends FragmentPtrBase implements View.OnClickListener, AdapterView.OnItemClickListener,
        ViewFlow.ViewSwitchListener, ViewFlow.ViewClickListener, PullToRefreshBase.OnRefreshListener {

    /**
     * Given the header view and availableList, in which current events come first and past events
     * follow.
     */
    private AdapterActivities adapter;
    private ArrayList<AvailableActivity> availableList;

    private View headerView;
    private LinearLayout bannerIndicatorWrapper;
    private ViewFlow viewFlow;
    private ImageView bannerImage;
    /**
     * The current events from the latest page-1 response. The carousel position is mapped into
     * this list by taking it modulo its size.
     */
    private ArrayList<AvailableActivity> banners;
    private LLCircleIndicator indicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initList() {
        // The list must exist before initHeaderView builds the adapter around it.
        availableList = new ArrayList<>();
        initHeaderView();
        listView.setOnItemClickListener(this);
    }

    private void initHeaderView() {
        // Inflated with no parent, so the header gets no layout params from a container.
        headerView = LayoutInflater.from(activity).inflate(R.layout.head_resource_banners, null);
        bannerIndicatorWrapper = (LinearLayout) headerView.findViewById(R.id.ll_indicator_wrapper);
        viewFlow = (ViewFlow) headerView.findViewById(R.id.view_banners);
        bannerImage = (ImageView) headerView.findViewById(R.id.iv_banner);

        int width = LLUtils.getScreenWidth(activity);
        // Banner height is two fifths of the screen width; 1080 px gives 432 px. The same params
        // object is given to the carousel and to the single image.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 2 / 5);
        viewFlow.setLayoutParams(params);
        bannerImage.setLayoutParams(params);

        adapter = new AdapterActivities(activity, availableList, headerView);
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadPage() {
        // the first page starts with the current events, later pages only load past ones
        if (page == 1) {
            List<BasicNameValuePair> params = new ArrayList<>();
            // Sent with no parameters. Its response clears page 1 and then requests the first page
            // of past events itself.
            sendRequestWithParams(1163, "https://api.tenant.example:8443/consumer/event/availableEvent/v1", params);
        } else {
            requestUnavailableActivities();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without the item tag are ignored. When the tag is present, R.id.tag_view must hold
        // a Boolean, because it is cast and unboxed.
        String activityObj = (String) view.getTag(R.id.item_tag);
        if (!TextUtils.isEmpty(activityObj)) {
            boolean activityNotAvailable = (Boolean) view.getTag(R.id.tag_view);
            LLUtils.trackEvent(activity,activityNotAvailable ? "Event_History_Activity_Check" : "Event_Cur_Activity_Check");
            Intent intent = new Intent(activity, ActivityActivitiesDetail.class);
            intent.putExtra("activityObj", activityObj);
            intent.putExtra("activityNotAvailable", activityNotAvailable);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewFlow != null) {
            // Stops the carousel's auto-scroll timer once its view is gone.
            viewFlow.stopAutoFlowTimer();
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
            case 1163:
                handleAvailableResponse(result);
                break;
            case 1005:
                handleUnavailableResponse(result);
                break;
            default:
                break;
        }
    }

    private void handleAvailableResponse(String result) {
        // Clearing only on page 1 makes a refresh replace the list instead of appending to it.
        if (page == 1) {
            availableList.clear();
        }

        Gson gson = new Gson();
        AvailableActivitiesResponse response = gson.fromJson(result, AvailableActivitiesResponse.class);
        // Overwritten even when null or empty. In that case updateBanners does nothing and the
        // header keeps its previous content.
        banners = response.getResult();
        updateBanners();
        if (banners != null && !banners.isEmpty()) {
            availableList.addAll(banners);
            // The footer position is the event count plus one; three current events give 4, and
            // none gives 1.
            adapter.setFooterPosition(banners.size() + 1);
        } else {
            adapter.setFooterPosition(1);
        }

        // Always chains the past-event request using the current page, which is 1 on this path.
        requestUnavailableActivities();
    }

    private void requestUnavailableActivities() {
        List<BasicNameValuePair> params = new ArrayList<>();
        // Sends the current page as pageIndex with a page size of 10.
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(page)));
        params.add(new BasicNameValuePair("pageSize", "10"));
        sendRequestWithParams(1005, "https://api.tenant.example:8443/consumer/event/allUnAvailableEvent", params);
    }

    private void handleUnavailableResponse(String result) {
        // Switches to content only on the first page.
        if (page == 1) {
            showContent();
        }
        Gson gson = new Gson();
        UnavailableActivitiesResponse response = gson.fromJson(result, UnavailableActivitiesResponse.class);
        UnavailableActivitiesResult data = response.getResult();
        availableList.addAll(data.getContent());
        // The last-page flag decides whether the base class asks for another page.
        hasMore = !data.isLast();
        adapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation after the list is updated.
        ptrLv.onRefreshComplete();
    }

    private void updateBanners() {
        if (banners != null && !banners.isEmpty()) {
            int resourcesSize = banners.size();
            bannerIndicatorWrapper.removeAllViews();
            // Two or more banners use the scrolling carousel with indicators; a single banner uses
            // the static image.
            if (resourcesSize > 1) {
                viewFlow.setVisibility(View.VISIBLE);
                bannerImage.setVisibility(View.GONE);
                int indicatorSelected = getResources().getColor(R.color.white);
                int indicatorUnselected = getResources().getColor(R.color.txt_color_9b);
                indicator = new LLCircleIndicator(activity, resourcesSize, indicatorSelected, indicatorUnselected);
                bannerIndicatorWrapper.addView(indicator);
                // The side buffer and the starting selection are both sized from the banner count.
                // Subtracting the remainder makes the start a multiple of the count, so the
                // position modulo the count is 0, which is the first banner. With 4 banners,
                // 1073741823 % 4 = 3, so the start is 1073741820.
                viewFlow.setmSideBuffer(resourcesSize);
                // start far from both ends on the first banner so the flow can scroll either way
                viewFlow.setSelection(1073741823 - (1073741823 % resourcesSize));
                viewFlow.setOnViewSwitchListener(this);
                viewFlow.setOnViewClickListener(this);
                viewFlow.setTimeSpan(5000);
                viewFlow.startAutoFlowTimer(LLUtils.getScreenWidth(activity));
            } else {
                // With a single banner, the switch listener is cleared and the image shows the
                // first banner's avatar, with a drawable as placeholder.
                viewFlow.setVisibility(View.GONE);
                bannerImage.setVisibility(View.VISIBLE);
                viewFlow.setOnViewSwitchListener(null);
                bannerImage.setOnClickListener(this);
                ImageLoader.getInstance(activity).displayImage(banners.get(0).getAvatar(), bannerImage, R.drawable.fgb_banner_index);
            }

            // The carousel gets an adapter in both branches, even when it is hidden.
            AdapterEventsBanners adapterEventsBanners = new AdapterEventsBanners(activity, banners);
            viewFlow.setAdapter(adapterEventsBanners);
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String error, String errorMsg) {
        int requestID = request.getRequestId();
        // Errors are passed to the base class only for these two request ids; any other id is
        // dropped.
        if (requestID == 1005
                || requestID == 1163) {
            super.onRequestErrorMsg(request, error, errorMsg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewFlow != null) {
            viewFlow.stopAutoFlowTimer();
        }
        // Drops references once the fragment itself is destroyed.
        adapter = null;
        availableList = null;
        banners = null;
        indicator = null;
    }

    @Override
    public void onSwitched(View v, int position) {
        // Maps the carousel position to a banner index; with 4 banners, position 1073741821 gives
        // 1.
        int truePos = position % banners.size();
        indicator.setSelection(truePos);
    }

    @Override
    public void onClicked(int index) {
        LLUtils.trackEvent(activity,"Event_SheQun_Banner");
        // Uses the same modulo mapping. The event id is passed as activityObj, whereas row taps
        // pass the row's tag string.
        index = index % banners.size();
        AvailableActivity event = banners.get(index);
        Intent intent = new Intent(activity, ActivityActivitiesDetail.class);
        intent.putExtra("activityObj", event.getEventId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the single-banner image registers this listener, so the tap always opens the first
        // banner.
        if (v.getId() == R.id.iv_banner) {
            LLUtils.trackEvent(activity,"Event_SheQun_Banner");
            Intent intent = new Intent(activity, ActivityActivitiesDetail.class);
            intent.putExtra("activityObj", banners.get(0).getEventId());
            startActivity(intent);
        }
    }

}
