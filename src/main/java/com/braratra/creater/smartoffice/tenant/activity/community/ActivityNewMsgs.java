package com.braratra.creater.smartoffice.tenant.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterNewMsgs;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.UserUnViewNews;
import com.braratra.creater.smartoffice.tenant.data.vo.UserUnViewNewsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ActivityNewMsgs extends LLActivityBase implements AdapterView.OnItemClickListener {

    @Bind(R.id.view_content_container)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_msgs);
        initViews();
        requestUserUnViewNews();
    }


    private void initViews() {
        setTitleText(getString(R.string.title_new_msgs));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    /**
     * Requests the user's unviewed news.
     */
    private void requestUserUnViewNews() {
        showLoading();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        sendRequest(1125, "https://api.example:8443/consumer/user/selectUserUnViewNews", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1125) {
            handleUserUnViewNewsResponse(response);
        }
    }

    private void handleUserUnViewNewsResponse(String response) {
        Gson gson = new Gson();
        UserUnViewNewsResponse result = gson.fromJson(response, UserUnViewNewsResponse.class);
        ArrayList<UserUnViewNews> data = result.getResult();

        if (data != null && !data.isEmpty()) {
            showContent();
            mListView.setAdapter(new AdapterNewMsgs(this, data));
            mListView.setOnItemClickListener(this);
        } else {
            showEmpty(
                    getResources().getDrawable(
                            R.drawable.icon_noinfo_view),
                    getString(R.string.txt_null_warning));
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String content, String msg) {
        super.onRequestErrorMsg(request, content, msg);
        if (request.getRequestId() == 1125) {
            showLoadFailed();
            showToast(msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(this, ActivityCircleDetail.class);
        intent.putExtra("topicId", (String) view.getTag(R.id.item_tag));
        startActivity(intent);
    }
}
