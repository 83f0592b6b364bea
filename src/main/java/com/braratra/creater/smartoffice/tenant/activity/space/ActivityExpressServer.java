/*
 * Shows the express services for one space group in a list whose header holds the current group
 * name, a call label and an empty-state view. onCreate and onReload fetch with a full-screen
 * loading state, while picking another group from the header's selector screen fetches again
 * behind a loading dialog. Each success replaces the whole list and stores the group id the server
 * returned, so later fetches stay on that group. The isPaging flag carried on the request decides
 * which loading state the success or error handler closes.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterExpressServer;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.Express;
import com.braratra.creater.smartoffice.tenant.data.vo.ExpressesResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ExpressesResult;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityExpressServer extends LLActivityBase implements View.OnClickListener {
    @Bind(R.id.view_content_container)
    ListView mListView;

    private TextView tvCurrentSpace, tvCallExpress;
    private View emptyView2;

    private AdapterExpressServer adapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<Express> expresses;

    /**
     * Null until the first response arrives; after that it holds the group shown in
     * tvCurrentSpace, whether the server or the user chose it.
     */
    private String spaceGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_express_server);
        initViews();
        // 加载快递服务数据
        showLoading();
        loadExpresses(false);
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_express_server));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        // The header carries the space selector, the call label and the empty-state view, so they
        // scroll with the list and stay visible when the adapter has no rows.
        View headerView = getLayoutInflater().inflate(R.layout.header_service_request_layout, null);
        View rlCurrentSpaceWrapper = headerView.findViewById(R.id.rl_current_space_wrapper);
        // This is the only view given this activity as its click listener, which is why onClick
        // never checks the view id.
        rlCurrentSpaceWrapper.setOnClickListener(this);
        tvCurrentSpace = (TextView) headerView.findViewById(R.id.tv_current_space);
        tvCallExpress = (TextView) headerView.findViewById(R.id.tv_call_express);

        View tvLabel = headerView.findViewById(R.id.tv_empty_record);
        tvLabel.setVisibility(View.GONE);
        emptyView2 = headerView.findViewById(R.id.ll_empty_view_wrapper);
        mListView.addHeaderView(headerView);

        expresses = new ArrayList<>();
        adapter = new AdapterExpressServer(this, expresses);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void onReload() {
        showLoading();
        // 加载快递服务数据
        loadExpresses(false);
    }

    /**
     * isPaging only picks the loading UI: false means the full-screen loading state, true means a
     * dialog over the current list; the URL and parameters are the same either way.
     */
    private void loadExpresses(boolean isPaging) {
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        // On the first load spaceGroupId is still null, so no group is sent and the server's reply
        // decides which group is shown.
        if (!TextUtils.isEmpty(spaceGroupId))
            param.add(new BasicNameValuePair("spaceGroupId", spaceGroupId));

        ApiRequest request = new ApiRequest(1169, isPaging);
        sendRequest(request, "https://tenant-api.example:8443/consumer/express/selectExpresses", param);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String response) {
        super.onRequestSuccess(apiRequest, response);
        int requestCode = apiRequest.getRequestId();

        switch (requestCode) {
            case 1169:
                handleExpressesResponse(apiRequest, response);
                break;
        }
    }

    private void handleExpressesResponse(ApiRequest apiRequest, String response) {
        // Example: after picking a space the flag is true, so only the dialog is dismissed and the
        // old rows stay until replaced; on the initial load it is false and showContent replaces
        // the loading state.
        boolean isPaging = (boolean) apiRequest.getData();
        if (isPaging)
            dismissDialog();
        else
            showContent();

        Gson gson = new Gson();
        ExpressesResponse expressesResponse = gson.fromJson(response, ExpressesResponse.class);
        ExpressesResult result = expressesResponse.getResult();

        SpaceInfo spaceInfo = result.getSpaceGroup();
        tvCurrentSpace.setText(spaceInfo.getSpaceGroupName());

        // Saves the server's group so later reloads, such as onReload, ask for the same group.
        spaceGroupId = String.valueOf(spaceInfo.getSpaceGroupId());

        ArrayList<Express> list = result.getExpresses();

        // Cleared before refilling, so an empty reply removes the previous group's rows instead of
        // keeping them; e.g. five old rows plus an empty list leave zero rows and show the empty
        // view.
        expresses.clear();
        if (list == null || list.isEmpty()) {
            tvCallExpress.setVisibility(View.GONE);
            emptyView2.setVisibility(View.VISIBLE);
        } else {
            emptyView2.setVisibility(View.GONE);
            tvCallExpress.setVisibility(View.VISIBLE);
            expresses.addAll(list);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest apiRequest, String code, String message, String responseString) {
        super.onRequestError(apiRequest, code, message, responseString);
        int requestCode = apiRequest.getRequestId();

        switch (requestCode) {
            case 1169: {
                // Same flag as in the success path: a failed space switch only closes the dialog
                // and keeps the old rows, while a failed full load shows the load-failed state;
                // both toast the server message.
                boolean isPaging = (boolean) apiRequest.getData();
                if (isPaging)
                    dismissDialog();
                else
                    showLoadFailed();

                showToast(message);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 选择当前空间地点
        startActivityForResult(new Intent(this, ActivityOfficeAddr.class), 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null)
            return;

        if (requestCode == 123) {
            Spaces space = (Spaces) data.getSerializableExtra("clickItem");
            // A result without a Spaces extra leaves the current group and list untouched.
            if (space == null)
                return;
            spaceGroupId = space.getSpaceGroupId();
            tvCurrentSpace.setText(space.getSpaceGroupName());
            // 加载快递服务数据
            showLoadingDialog();
            loadExpresses(true);
        }
    }
}
