/*
 * Scans QR codes, sends each non-empty decoded text to the server, and acts on the returned type.
 * The base scanner calls onScanResult, and the trimmed text goes out as request 1039. A matching
 * success response reaches the dispatch method, which hides the loading dialog and finishes the
 * screen in every branch. Some types also set RESULT_OK with extras for the calling screen or
 * update flags on the stored user.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.LLActivityCommonWebView;
import com.braratra.creater.smartoffice.tenant.base.ActivityScanBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.QRCodeScan;
import com.braratra.creater.smartoffice.tenant.data.vo.QRCodeScanResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/***
 * 二维码扫描
 */
public class ActivityQRCodeScan extends ActivityScanBase {

    @Bind(R.id.fl_title_wrapper)
    FrameLayout mFlTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        // Pads the bound title bar below the status bar.
        applyStatusBarPadding(mFlTitle);
        initScanner();
    }

    @Override
    protected void onScanResult(String input) {
        // Null or empty scan text is dropped without a request, and other text is trimmed before
        // sending.
        if (TextUtils.isEmpty(input)) {
            return;
        }
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("qrcode", input.trim()));
        sendRequest(1039, "https://tenant-portal.example:8443/consumer/qrcode/scan", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        if (request.getRequestId() == 1039) {
            fixEncoding(result);
        }
    }

    /***
     * 处理扫描结果
     */
    private void fixEncoding(String result) {
        dismissDialog();
        // Parses the body into QRCodeScanResponse and branches on the result's type string.
        // Unknown types fall to the last branch, which shows the data text if there is any.
        QRCodeScan code = new Gson().fromJson(result, QRCodeScanResponse.class).getResult();
        String type = code.getType();
        // This type shows the data message and opens the event web page through toggleFlashlight.
        // It then returns RESULT_OK with yearMeeting set to true.
        if ("YEAR_MEETING_SING_IN".equals(type)) {
            String message = code.getData();
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            }
            toggleFlashlight();
            Intent data = new Intent();
            data.putExtra("yearMeeting", true);
            setResult(RESULT_OK, data);
            finish();
        } else if ("SIGN_IN".equals(type)) {
            showToast(getString(R.string.toast_sign_success));
            finish();
        } else if ("NO_JOIN_IN".equals(type)) {
            showToast(getString(R.string.toast_no_join_in));
            finish();
        } else if ("AREADY_SIGN_IN".equals(type)) {
            showToast(getString(R.string.toast_already_sign_in));
            finish();
        } else if ("TIMER_KEEPER_START".equals(type)) {
            setResult(RESULT_OK, new Intent());
            // Marks the stored user with isKeeper "1" and returns RESULT_OK with an empty intent.
            LLUserDataEngine.getInstance().getUser().setIsKeeper("1");
            finish();
        } else if ("CAMPUS_ARREAR".equals(type)) {
            // Returns cafePayStatus "1" to the caller and marks the stored user with isArrear "1".
            Intent intents = new Intent();
            intents.putExtra("cafePayStatus", "1");
            LLUserDataEngine.getInstance().getUser().setIsArrear("1");
            setResult(RESULT_OK, intents);
            finish();
        } else if ("CAMPUS_APPT".equals(type) || "CAMPUS_LOCK".equals(type)) {
            String message = code.getData();
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            }
            finish();
        } else {
            String message = code.getData();
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
            }
            finish();
        }
    }

    /***
     * 跳转到活动界面
     */
    private void toggleFlashlight() {
        // Starts LLActivityCommonWebView on the event page with the webUrl extra and yearMeeting
        // set to true.
        Intent intent = new Intent(this, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", "https://tenant-portal.example:8443/consumer/yearmeeting/toAppYearPage");
        intent.putExtra("yearMeeting", true);
        startActivity(intent);
    }
}
