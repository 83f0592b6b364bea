/*
 * Lets the user pick a campus channel and submit it. onCreate fetches the channel list with
 * request 1160, and handleChannelsResponse fills the list and adds a footer whose submit button
 * calls onClick. Tapping an item records selectedChannelId, and a COMMUNITY channel first opens
 * ActivitySelectSpace, whose chosen space comes back through onActivityResult into the adapter.
 * onClick sends request 1160's partner, 1161, with the channel, an optional space and an optional
 * account, and its success handler shows a toast, may open ActivityProductSetNotVip, and finishes.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityProductSetNotVip;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterChannels;
import com.braratra.creater.smartoffice.tenant.base.ActivitySelectSpace;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusChannel;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusChannelsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceSelect;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 选择渠道
 */
public class ActivityChooseSource extends LLActivityBase implements View.OnClickListener {

    @Bind(R.id.view_content_container)
    ListView mListView;
    /**
     * Set by onItemSelect; onClick refuses to submit while it is null or empty.
     */
    private String selectedChannelId;// 渠道id
    private AdapterChannels adapter;
    /**
     * Taken from the "isFromLoading" extra. When it is non-empty, submit uses the v1 endpoint and
     * adds an account parameter, and a successful submit shows the new-or-old user toast.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_source);
        initViews();
        requestChannels();
    }

    /**
     * <p>
     * 初始化数据
     * </p>
     */
    private void initViews() {
        setTitleText(getString(R.string.txt_member_channel));
        account = getIntent().getStringExtra("isFromLoading");
    }

    @Override
    protected void onReload() {
        // Retries the channel fetch after a failed load.
        requestChannels();
    }

    /**
     * <p>
     * 请求渠道列表
     * </p>
     */
    private void requestChannels() {
        showLoading();
        List<BasicNameValuePair> params = new ArrayList<>();
        // The parameter list is empty because the channel list request takes no inputs.
        sendRequest(1160, "https://api.example:8443/consumer/campusprod/selectChannels", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        // The request id ties each response to the call that made it: 1160 is the channel list and
        // 1161 is the submit.
        switch (request.getRequestId()) {
            case 1160:
                handleChannelsResponse(result);
                break;
            case 1161:
                handleCreateCampusBuyChannelTransResponse(result);
                break;
        }
    }

    /**
     * 提交渠道成功的回调
     *
     * @param result
     */
    private void handleCreateCampusBuyChannelTransResponse(String result) {
        // Closes the dialog that onClick opened with showLoadingDialog.
        dismissDialog();
        Gson gson = new Gson();
        LLCommonStringResultResponse response = gson.fromJson(result, LLCommonStringResultResponse.class);
        showToast(response.getMessage());
        // Coming from a combo purchase while the user's isComplete is "0" leads to
        // ActivityProductSetNotVip. Otherwise, if an account was passed in, a long toast shows the
        // new-user text when the result is "0" and the old-user text for any other result. Either
        // way the activity finishes.
        if (getIntent().getBooleanExtra("fromCombo", false)
                && "0".equals(LLUserDataEngine.getInstance().getUser().getIsComplete())) {
            startActivity(new Intent(this, ActivityProductSetNotVip.class));
        } else if (!TextUtils.isEmpty(account)) {
            LLUtils.showLongToast(this, getString("0".equals(response.getResult()) ? R.string.txt_user_new_tip : R.string.txt_txt_user_old));
        }
        finish();
    }

    /**
     * <p>
     * 处理返回消息
     * </p>
     *
     * @param result
     */
    private void handleChannelsResponse(String result) {
        Gson gson = new Gson();
        CampusChannelsResponse response = gson.fromJson(result, CampusChannelsResponse.class);
        ArrayList<CampusChannel> channels = response.getResult();
        // A null or empty list shows the empty state and sets no footer or adapter, so the submit
        // button never appears.
        if (channels == null || channels.isEmpty()) {
            showEmpty(getResources().getDrawable(R.drawable.icon_bad_pop), getString(R.string.txt_empty_tips));
        } else {
            showContent();
            // The footer holds the submit button, and this activity is its click listener, so
            // tapping it calls onClick.
            View footer = LayoutInflater.from(this).inflate(R.layout.footer_choose_source, null);
            footer.findViewById(R.id.tv_sumbit).setOnClickListener(this);
            mListView.addFooterView(footer);
            // adapter is assigned only in this branch. The rows and the submit footer also exist
            // only here, so the item, result and submit paths that use adapter run after it is
            // set.
            mListView.setAdapter(adapter = new AdapterChannels(this, channels));
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMsg, String errorTitle) {
        // A failed list load shows the retry state. A failed submit only closes the dialog and
        // keeps the selection, so the user can try again.
        super.onRequestError(request, errorCode, errorMsg, errorTitle);
        switch (request.getRequestId()) {
            case 1160:
                showLoadFailed();
                showToast(errorMsg);
                break;
            case 1161:
                dismissDialog();
                showToast(errorMsg);
                break;
        }
    }

    @OnItemClick(R.id.view_content_container)
    void onItemSelect(View view, int position) {
        // Item views carry their CampusChannel under R.id.item_tag; a view whose tag is null is
        // ignored.
        CampusChannel channel = (CampusChannel) view.getTag(R.id.item_tag);
        if (null != channel) {
            selectedChannelId = channel.getCampusChannelId();
            if ("COMMUNITY".equals(channel.getChannelType())) {
                // A COMMUNITY channel opens ActivitySelectSpace with request code 106, and its row
                // is marked only after that activity returns.
                startActivityForResult(new Intent(this, ActivitySelectSpace.class), 106);
            } else {
                // Any other channel marks the tapped row directly, with no space.
                adapter.updateSelection(position, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 106 that carries data is used. A cancel leaves
        // selectedChannelId set but marks no row.
        if (106 == requestCode && RESULT_OK == resultCode && data != null) {
            SpaceSelect item = (SpaceSelect) data.getSerializableExtra("clickItem");
            // Passes -1 as the position together with the chosen space, the reverse of the call in
            // onItemSelect.
            adapter.updateSelection(-1, item);
        }
    }

    @Override
    public void onClick(View v) {// 确定按钮
        if (TextUtils.isEmpty(selectedChannelId)) {
            showToast(getString(R.string.toast_channel_null));
        } else {
            showLoadingDialog();
            String url;
            // When the adapter holds no space, spaceId is left out of the request.
            SpaceSelect select = adapter.getSelectedSpace();
            List<BasicNameValuePair> params = new ArrayList<>();
            if (null != select) {
                params.add(new BasicNameValuePair("spaceId", select.getSpaceId()));
            }
            // Example: an empty account with a chosen space sends to the base endpoint with
            // spaceId and campusChannelId. A non-empty account sends to the v1 endpoint with
            // spaceId, account and campusChannelId, in that order.
            if (TextUtils.isEmpty(account)) {
                url = "https://api.example:8443/consumer/campusprod/createCampusBuyChannelTrans";
            } else {
                url = "https://api.example:8443/consumer/campusprod/createCampusBuyChannelTrans/v1";
                params.add(new BasicNameValuePair("account", account));
            }
            params.add(new BasicNameValuePair("campusChannelId", selectedChannelId));
            sendRequest(1161, url, params);
        }
    }

    /**
     * The back key is swallowed, so within this class only the submit success handler's finish()
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

}
