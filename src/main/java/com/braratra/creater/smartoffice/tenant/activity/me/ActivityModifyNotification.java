/*
 * Lets the user turn message notifications on or off and saves the choice to the server. Two views
 * act as a pair of exclusive options: initViews selects one from the cached user's accept status,
 * the click handlers keep one selected, and the title's save button calls saveNotification. The
 * request carries the chosen status. Only on success is the cached user updated and the activity
 * finished with RESULT_OK; on failure it stays open and shows the error.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @功能描述： 修改通知
 */
public class ActivityModifyNotification extends LLActivityBase {

    @Bind(R.id.cb_notification_close)
    View mCbClose;//关闭

    @Bind(R.id.cb_notification_open)
    View mCbOpen;//开启

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_notification_layout);

        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.title_msg_notify));

        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getString(R.string.btn_save));

        // Any cached value other than "1", including null, starts with the off option selected.
        if ("1".equals(LLUserDataEngine.getInstance().getUser().getAcceptStatus())) {//开启
            mCbOpen.setSelected(true);
            mCbClose.setSelected(false);
        } else {//关闭
            mCbOpen.setSelected(false);
            mCbClose.setSelected(true);
        }
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        saveNotification();
    }

    @OnClick(R.id.cb_notification_close)
    public void closeCheckChanged() {
        // Clicking an option that is already selected does nothing, so the pair never ends up with
        // neither selected.
        if (!mCbClose.isSelected()) {
            mCbOpen.setSelected(false);
            mCbClose.setSelected(true);
        }
    }

    @OnClick(R.id.cb_notification_open)
    public void openCheckChanged() {
        if (!mCbOpen.isSelected()) {
            mCbClose.setSelected(false);
            mCbOpen.setSelected(true);
        }
    }

    private void saveNotification() {
        String status = "";
        // Open is checked last, so if both were selected "ON" would win; an empty status means
        // neither is selected.
        if (mCbClose.isSelected()) {
            status = "OFF";
        }
        if (mCbOpen.isSelected()) {
            status = "ON";
        }

        if (TextUtils.isEmpty(status)) {
            showToast(getString(R.string.txt_msg_notify_not_set_yet));
        } else {
            showLoadingDialog();

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("status", status));
            // The status is also stored as the request's data, so onStatusSaved can read it back
            // without looking at the views again; id 1021 links this request to its callbacks.
            sendRequest(
                    new ApiRequest(1021, status),
                    "https://member.tenant.example:8443/consumer/user/acceptStatus",
                    pairs);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String content) {
        super.onRequestSuccess(request, content);
        switch (request.getRequestId()) {
            case 1021: {
                onStatusSaved(request, content);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 保存状态成功回调
     */
    private void onStatusSaved(ApiRequest request, String content) {
        dismissDialog();
        Gson gson = new Gson();
        // The server's message is shown as it is; the cache update below uses the status that was
        // sent, not the response body.
        LLDataResponseBase response = gson.fromJson(content, LLDataResponseBase.class);
        showToast(response.getMessage());

        //返回用户操作结果
        Intent intent = new Intent();
        String status = (String) request.getData();
        // Maps the sent value back to the cached form: "ON" becomes "1" and anything else "0",
        // matching the check in initViews.
        if ("ON".equals(status)) {
            LLUserDataEngine.getInstance().getUser().setAcceptStatus("1");
        } else {
            LLUserDataEngine.getInstance().getUser().setAcceptStatus("0");
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest request, String responseCode, String failMsg, String content) {
        super.onRequestError(request, responseCode, failMsg, content);
        switch (request.getRequestId()) {
            case 1021: {
                // Only the dialog is dismissed; the screen stays open with the user's choice, so
                // saving can be tried again.
                dismissDialog();
                showToast(failMsg);
            }
            break;
            default:
                break;
        }
    }
}
