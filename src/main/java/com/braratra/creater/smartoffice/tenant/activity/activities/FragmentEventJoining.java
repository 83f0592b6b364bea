/*
 * Shows a paged, pull-to-refresh list of events the user has joined and opens a detail screen when
 * one is tapped. The base class drives the cycle: initList wires an adapter over joinEvents,
 * loadPage posts request 1145 with the current page and a fixed page size of 15, and
 * onRequestSuccess routes the JSON reply to parseJoinEvents, which hands the page content and
 * last-page flag to fillAdapter. Errors for request 1145 go to the base handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterJoinEvents;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.JoinEventsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.JoinEventsResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FragmentEventJoining extends FragmentPtrBase<AvailableActivity, AdapterJoinEvents> implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener{
    /**
     * Backing list shared by the adapter and onItemClick; a clicked position indexes straight into
     * it, so it must stay in step with what the adapter shows.
     */
    private ArrayList<AvailableActivity> joinEvents;
    private AdapterJoinEvents joinEventsAdapter;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_resource_child, container, false);
    ButterKnife.bind(this, root);
    return root;
}

    @Override
    protected void initList() {
        joinEvents = new ArrayList<>();
        joinEventsAdapter = new AdapterJoinEvents(activity,joinEvents);
        listView.setAdapter(joinEventsAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void loadPage() {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();
        // page comes from the base class and is sent as text, so page 2 becomes pageIndex "2".
        params.add(new BasicNameValuePair("pageIndex", page + ""));
        params.add(new BasicNameValuePair("pageSize", "15"));//每页条数
        sendRequestWithParams(1145, "https://member.example:8443/consumer/event/selectUserJoinEvents/toJoin", params);
    }
    /**
     * 用于在对服务器执行请求成功时调用
     *
     * @param request 请求信息
     * @param result  服务器返回的结果
     */
    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
            case 1145:
                parseJoinEvents(result);
                break;
        }
    }
    private void parseJoinEvents(String result) {
        JoinEventsResult iPage = new Gson().fromJson(result, JoinEventsResponse.class).getResult();
        // A null result means no page came back, so the loading state and the pull-to-refresh
        // spinner are ended here instead of through fillAdapter.
        if (iPage != null) {
            fillAdapter(joinEvents, joinEventsAdapter, iPage.isLast(), iPage.getContent());
        } else {
            showContent();
            ptrLv.onRefreshComplete();
        }
    }
    /**
     * 用于在对服务器执行请求失败时调用
     *
     * @param request   请求信息
     * @param code      返回的错误代码
     * @param errorInfo 错误信息
     */
    @Override
    protected void onRequestErrorMsg(ApiRequest request, String code, String errorInfo) {
        // Only request 1145 reaches the base error handling; errors carrying any other request id
        // are dropped without reaction.
        switch (request.getRequestId()) {
            case 1145:
                super.onRequestErrorMsg(request, code, errorInfo);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(),ActivityMyEventDetail.class);
        intent.putExtra("activityObj",joinEvents.get(position));
        startActivity(intent);
    }

    @Override
public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
}
}
