/*
 * Collects a cancellation reason and posts it together with the resource id from the launching
 * intent. On success it shows the server's message and finishes with RESULT_OK. onCancel sends the
 * request under id 1141, and both callbacks check that id before dismissing the loading dialog.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 取消合作页面
 */
public class ActivityCancelCooper extends LLActivityBase {
    @Bind(R.id.et_reason)
    EditText mEtReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_cooper);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_cancel_cooper));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        showContent();
    }

    @OnClick(R.id.tv_confirm_cancel)
    void onCancel() {
        String reason = mEtReason.getText().toString();

        // An empty reason stops here with a toast and sends no request. Text made only of
        // whitespace still passes, because only emptiness is checked.
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(R.string.toast_empty_reason));
            return;
        }

        showLoadingDialog();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The intent's cooperResourceId is sent under the parameter name cooperTransId.
        params.add(new BasicNameValuePair("cooperTransId", getIntent().getStringExtra("cooperResourceId")));
        params.add(new BasicNameValuePair("reason", reason));

        sendRequest(1141, "https://stmember.example:8443/consumer/resource/cancel", params);

    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);

        if (1141 == request.getRequestId()) {
            dismissDialog();
            LLDataResponseBase dataResponseBase = new Gson().fromJson(result, LLDataResponseBase.class);
            showToast(dataResponseBase.getMessage());
            // RESULT_OK tells the calling screen that the cancellation went through.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String resultCode, String resultDesc) {
        super.onRequestErrorMsg(request, resultCode, resultDesc);

        if (1141 == request.getRequestId()) {
            dismissDialog();

            // An error keeps the screen open with the typed reason, so the user can submit again.
            showToast(resultDesc);
        }
    }
}
