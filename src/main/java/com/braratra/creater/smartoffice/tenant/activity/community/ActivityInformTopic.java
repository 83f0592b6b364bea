/*
 * Report screen for a topic or a user. It loads the report reasons (request 1109) into a
 * container, one InformItemLayout per reason, and keeps the ids the user toggles in
 * selectedItemIds; an "other" toggle enables a free-text description. On submit the input is
 * checked, then the selection is sent as a JSON array under request 1108. It goes to the user or
 * the topic report endpoint, depending on whether an "idToUser" extra was given, and success shows
 * the server message and closes the screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.InformItem;
import com.braratra.creater.smartoffice.tenant.data.vo.InformItemsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.InformItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 话题举报
 */
public class ActivityInformTopic extends LLActivityBase implements InformItemLayout.InformItemInterface {

    @Bind(R.id.ll_inform_item_wrapper)
    LinearLayout mLlInformItemWrapper;
    @Bind(R.id.et_info_desc)
    EditText mEtDesc;
    @Bind(R.id.iv_select_indicator_other)
    ImageView mIvOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_topic_layout);
        initViews();

        // Extras are read before the request, which does not use them; they are needed only at
        // submit.
        readExtras();

        requestInformItems();
    }

    @Override
    protected void onReload() {
        super.onReload();
        requestInformItems();
    }

    /**
     * Requests the report reasons (1109). It is also called again from onReload to reload.
     */
    private void requestInformItems() {
        showLoading();
        List<NameValuePair> params = new ArrayList<>();
        // Uses the sendRequest overload that takes a bare request id, with an empty parameter
        // list.
        sendRequest(1109,
                "https://api.example:8443/consumer/inform/selectInformItems",
                params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()){
            // Both submit paths use 1108, so one handler serves user and topic reports.
            case 1108:
                handleCreateUserInformResponse(result);
                break;
            case 1109:
                showContent();
                Gson gson = new Gson();
                InformItemsResponse response = gson.fromJson(result, InformItemsResponse.class);
                ArrayList<InformItem> items = response.getResult();

                // Cleared first so a reload does not add a second set of rows; an empty or missing
                // list leaves the container empty.
                mLlInformItemWrapper.removeAllViews();
                if (null != items && !items.isEmpty()){
                    for (InformItem item : items) {
                        mLlInformItemWrapper.addView(new InformItemLayout(this, item, this));
                    }
                }
                break;
            default:break;
        }
    }

    private void handleCreateUserInformResponse(String result) {
        dismissDialog();
        Gson gson = new Gson();
        LLDataResponseBase response = gson.fromJson(result, LLDataResponseBase.class);
        // The server's message is shown before the screen closes.
        showToast(response.getMessage());
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String originalResult) {
        super.onRequestError(request, errorCode, errorMessage, originalResult);
        switch (request.getRequestId()){
            case 1108:
                dismissDialog();
                showToast(errorMessage);
                break;
            case 1109:
                // A failed reasons load shows the failed state, and onReload asks again from
                // there.
                showLoadFailed();
                showToast(errorMessage);
                break;
            default:break;
        }
    }

    private void readExtras() {
        referId = getIntent().getStringExtra("idToInform");
        userId = getIntent().getStringExtra("idToUser");
    }

    private void initViews() {
        setTitleText(getString(R.string.btn_inform));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    /**
     * Called by an InformItemLayout when its reason is tapped, and toggles membership by id.
     * Example: tapping reasons "3", "5", "3" leaves ["5"].
     */
    @Override
    public void onInformItem(InformItem informItem) {
        String itemId = informItem.getInformItemId();
        if(selectedItemIds.contains(itemId)) selectedItemIds.remove(itemId);
        else selectedItemIds.add(itemId);
    }

    /**
     * With "other" selected a description is required and picked reasons are optional; without it,
     * at least one reason is required.
     */
    @OnClick(R.id.tv_inform)
    public void toInform() {
        if(mIvOther.isSelected()) {
            if (TextUtils.isEmpty(mEtDesc.getText())) {
                showToast(getString(R.string.hint_inform_content));
                return;
            }
        }else if(selectedItemIds.isEmpty()){
            showToast(getString(R.string.toast_info_reason_null));
            return;
        }


        // An empty or missing "idToUser" extra means a topic report.
        if(TextUtils.isEmpty(userId)) submitInform();
        else requestCreateUserInform();
    }

    @OnClick(R.id.iv_select_indicator_other)
    void selectOther(View view) {
        // The description field is editable only while "other" is selected.
        view.setSelected(!view.isSelected());
        mEtDesc.setEnabled(view.isSelected());
    }

    private void requestCreateUserInform() {
        showLoadingDialog();
        // 构建提交参数
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("userId", userId));
        Gson gson = new Gson();
        // 集合转成JSON字符串
        String json = gson.toJson(selectedItemIds, new TopicStringListToken(this).getType());
        // The id list is sent as a JSON array of strings, for example ["3","5"].
        params.add(new BasicNameValuePair("informItemIdJson", json));
        params.add(new BasicNameValuePair("desc", mEtDesc.getText().toString()));
        // 发起请求
        sendRequest(1108,
                "https://api.example:8443/consumer/inform/createUserInform",
                params);
    }

    private void submitInform() {
        showLoadingDialog();
        // 构建提交参数
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("referId", referId));
        // The refer type comes straight from the "commonObj" extra.
        params.add(new BasicNameValuePair("referType", getIntent().getStringExtra("commonObj")));
        Gson gson = new Gson();
        // 集合转成JSON字符串
        String json = gson.toJson(selectedItemIds, new TopicStringListTypeToken(this).getType());
        params.add(new BasicNameValuePair("informItemIdJson", json));
        params.add(new BasicNameValuePair("desc", mEtDesc.getText().toString()));
        // 发起请求
        sendRequest(1108,
                "https://api.example:8443/consumer/inform/createInform",
                params);
    }

    private String referId;
    private String userId;
    /**
     * Holds reason ids in tap order, each at most once, because onInformItem removes an id on a
     * second tap.
     */
    private ArrayList<String> selectedItemIds = new ArrayList<>();
}
