package com.braratra.creater.smartoffice.tenant.activity.community;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterPraisedRecords;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicPraisedUsers;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicPraisedUsersResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicPraisedUsersResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityPraisedRecords extends ActivityPtrBase<TopicPraisedUsers, AdapterPraisedRecords> implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

    private String topicId;
    private ArrayList<TopicPraisedUsers> praisedUsers;
    private AdapterPraisedRecords adapter;

    @Override
    protected void loadPage() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(10)));
        params.add(new BasicNameValuePair("topicId", topicId));
        sendRequest(1111, "https://api.example:8443/consumer/topicPraise/selectTopicPraiseUsers", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1111) {
            handleTopicPraisedUsersResponse(response);
        }
    }

    private void handleTopicPraisedUsersResponse(String response) {
        Gson gson = new Gson();
        TopicPraisedUsersResponse result = gson.fromJson(response, TopicPraisedUsersResponse.class);
        TopicPraisedUsersResult data = result.getResult();
        if (praisedUsers == null) {
            praisedUsers = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new AdapterPraisedRecords(this, praisedUsers);
            listView.setAdapter(adapter);
        }
        if (data != null) {
            boolean isEnd = data.isLast();
            updateList(praisedUsers, adapter, isEnd, data.getContent());
        } else {
            showContent();
            ptrLv.onRefreshComplete();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String code, String message, String message1) {
        if (request.getRequestId() == 1111) {
            super.onRequestError(request, code, message, message1);
        }
    }

    @Override
    protected void initList() {
        setTitleText(getString(R.string.title_praised_users));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        listView.setOnItemClickListener(this);
        topicId = getIntent().getStringExtra("topicId");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        TopicPraisedUsers user = (TopicPraisedUsers) view.getTag(R.id.item_tag);
        ActivityFriendsInfo.start(this, user.getUserId(), user.getUserType());
    }
}
