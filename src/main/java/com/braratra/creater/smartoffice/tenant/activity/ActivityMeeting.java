/*
 * Lists the current user's meeting room bookings fetched from the server, with pull-down refresh
 * and a reload hook. onCreate sets up the list and starts the request. The base class delivers
 * responses to onRequestSuccess or onRequestErrorMsg, which match them by request id and then
 * refill the list or report the error. Tapping a row opens the booking's detail page in
 * ActivityMeetingWebView, passing both the detail URL and the appointment id.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterMeeting;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingItem;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingListResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;

/***
 * 会议室预订列表
 */
public class ActivityMeeting extends LLActivityBase implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener {

    @Bind(R.id.view_content_container)
    PullToRefreshListView mPullToRefreshLv;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private ArrayList<MeetingItem> meetingItems;
    private AdapterMeeting adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        initViews();
        showLoading();
        requestOccupiedListByUser();
    }

    /***
     * 界面初始化
     */
    private void initViews() {
        setTitleText(getString(R.string.txt_meeting));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        ListView lv = mPullToRefreshLv.getRefreshableView();
        mPullToRefreshLv.setFooter(true);
        // MODE_BOTH enables pulling from either end, but onRefresh only reloads on a pull-down.
        mPullToRefreshLv.setMode(PullToRefreshBase.MODE_BOTH);
        mPullToRefreshLv.setOnRefreshListener(this);
        LayoutInflater inflate = LayoutInflater.from(this);
        View emptyView = inflate.inflate(R.layout.include_empty_view_layout, null);
        mPullToRefreshLv.setEmptyView(emptyView);
        meetingItems = new ArrayList<MeetingItem>();
        adapter = new AdapterMeeting(this, meetingItems);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }

    /***
     * 获取会议列表
     */
    private void requestOccupiedListByUser() {
        // Request id 1197 links this call to onRequestSuccess and onRequestErrorMsg. All three must
        // use the same value. The parameter list is empty.
        sendRequest(1197, "https://tenant-portal.example:8443/consumer/meetingAppt/getOccupiedListByUser", new ArrayList());
    }

    @Override
    protected void onReload() {
        // Base-class retry hook: shows the loading state again and repeats the same request.
        showLoading();
        requestOccupiedListByUser();
    }

    /***
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull-up gesture also lands here, and nothing is sent in that case.
        if (mPullToRefreshLv.getCurrentMode() == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
            requestOccupiedListByUser();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ActivityMeetingWebView.class);
        String meetingApptId = meetingItems.get(position).getMeetingApptId();
        // The appointment id goes into the detail URL's meetingApptId query parameter and also
        // travels as its own extra, which the detail screen forwards when rebooking.
        String webUrl = "https://tenant-portal.example:8443/consumer/meetingAppt/getPreOrderDetailById?meetingApptId=" + meetingApptId;
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("meetingApptId", meetingApptId);
        startActivity(intent);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        int id = request.getRequestId();
        switch (id) {
            case 1197:
                handleOccupiedListByUserResponse(result);
                break;
            default:
                break;
        }
    }

    private void handleOccupiedListByUserResponse(String result) {
        // Parses the JSON body into MeetingListResponse and takes its result list. The refresh
        // spinner is stopped before the list is touched.
        ArrayList<MeetingItem> list = new Gson().fromJson(result, MeetingListResponse.class).getResult();
        mPullToRefreshLv.onRefreshComplete();
        meetingItems.clear();
        // Content is shown only when the server returns at least one item. A null or empty list
        // leaves meetingItems empty, and the adapter is still notified so old rows disappear.
        if (list != null && list.size() > 0) {
            showContent();
            meetingItems.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String result, String msg) {
        super.onRequestErrorMsg(request, result, msg);
        int id = request.getRequestId();
        switch (id) {
            case 1197:
                // A failed pull-to-refresh keeps the current list and only shows a toast. A failed
                // first load or reload, where no refresh is running, switches to the load-failed
                // state.
                if (!mPullToRefreshLv.isRefreshing()) {
                    showLoadFailed();
                }
                mPullToRefreshLv.onRefreshComplete();
                showToast(msg);
                break;
            default:
                break;
        }
    }
}
