/*
 * Shows the signed-in user's policy application records in a pull-to-refresh list. onCreate sets
 * the layout, initViews hands one ArrayList to AdapterPolicyHistory, and loadRecords sends request
 * 1200 with the user id. The success handler parses a PolicyListResponse with Gson and refills
 * that same list in place. The error handler shows the failed page on a first load or reload, and
 * only ends the refresh during a pull refresh.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterPolicyHistory;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.PolicyApply;
import com.braratra.creater.smartoffice.tenant.data.vo.PolicyListResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;

public class ActivityPolicyHistory extends LLActivityBase implements PullToRefreshBase.OnRefreshListener {
    @Bind(R.id.view_content_container)
    PullToRefreshListView mPtrHistory;

    private AdapterPolicyHistory adapter;
    /**
     * Shared with the adapter and only ever cleared and refilled, never replaced, so the adapter
     * always sees the current rows.
     */
    private ArrayList<PolicyApply> policies;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_history);
        initViews();
        loadRecords();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_my_apply_history));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        // Both pull directions are enabled, yet onRefresh acts only on pull-down.
        mPtrHistory.setMode(PullToRefreshBase.MODE_BOTH);
        mPtrHistory.setOnRefreshListener(this);
        mPtrHistory.setFooter(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.include_empty_view_layout, null);
        // The list shows this view whenever the adapter has no rows, which is the case after an
        // empty or null result.
        mPtrHistory.setEmptyView(emptyView);
        ListView lvQuota = mPtrHistory.getRefreshableView();

        policies = new ArrayList<>();
        adapter = new AdapterPolicyHistory(this, policies);
        lvQuota.setAdapter(adapter);
    }

    private void loadRecords() {
        showLoading();
        requestRecord();
    }

    /**
     * Request id 1200 is how onRequestSuccess and onRequestErrorMsg pick out this reply; getUser()
     * must return a user, since its id goes into the path.
     */
    final void requestRecord() {
        String urlString = "https://api.example:8443/consumer/policy/record/" + LLUserDataEngine.getInstance().getUser().getUserId();
        sendRequest(1200, urlString);
    }

    @Override
    protected void onReload() {
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // A pull-up starts no reload here; a pull-down posts PolicyHistoryRunnable to the list
        // after 900 ms.
        int mode = mPtrHistory.getCurrentMode();
        if(mode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
            mPtrHistory.postDelayed(new PolicyHistoryRunnable(this), 900L);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String result) {
        super.onRequestSuccess(apiRequest, result);
        if (1200 == apiRequest.getRequestId()) {
            Gson gson = new Gson();
            PolicyListResponse policyListResponse = gson.fromJson(result, PolicyListResponse.class);
            ArrayList<PolicyApply> policyApplys = policyListResponse.getResult();

            showContent();
            mPtrHistory.onRefreshComplete();
            // Clearing first makes a reload replace the rows rather than append to them.
            policies.clear();
            if (policyApplys != null && policyApplys.size() > 0) {
                mPtrHistory.onRefreshComplete();
                policies.addAll(policyApplys);
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest apiRequest, String response, String message) {
        if (1200 == apiRequest.getRequestId()) {
            // isRefreshing separates a pull refresh, which keeps its rows and only stops the
            // header, from a first load or reload, which gets the full failed page.
            if (!mPtrHistory.isRefreshing()) {
                showLoadFailed();
            } else {
                mPtrHistory.onRefreshComplete();
            }
            showToast(message);
        }
    }
}
