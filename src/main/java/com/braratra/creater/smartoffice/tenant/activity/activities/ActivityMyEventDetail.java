/*
 * Shows one event page in a WebView, taking the URL from the AvailableActivity in the
 * "activityObj" extra; device details and the login token go only to URLs on the launch page's
 * host. The contact button sends request 1146 with the event id. On success the sponsor is parsed
 * from JSON and a private message screen opens for them, and on error the server's description is
 * toasted. Both outcomes dismiss the dialog opened by the click. The first page load drives the
 * base loading and content states, and later loads drive only the progress bar.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityPrivateMsg;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.EventSponsor;
import com.braratra.creater.smartoffice.tenant.data.vo.EventSponsorResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 活动展示Activity
 */
public class ActivityMyEventDetail extends LLActivityBase {

    @Bind(R.id.wb_common)
    ContextWebView mWebView;
    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;
    @Bind(R.id.tv_join_activity)
    TextView mTvContact;

    /**
     * True until the first page finishes; it picks between the full-screen loading state and the
     * progress bar.
     */
    private boolean firstLoad = true;
    /**
     * Set by loadEventPage and sent as the request parameter when the contact button is tapped.
     */
    private String eventId;
    private String pageHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_acitivities_detail_layout);
        // The web clients are attached in initViews before loadEventPage runs, so the first page's
        // start, progress and finish callbacks are received.
        initViews( );
        loadEventPage();
    }

    private void initViews ( ) {
        setTitleText(getString(R.string.title_activity_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        //设置WebView属性，能够执行Javascript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new EventDetailWebViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mTvContact.setText(getString(R.string.txt_contact_sponsor));
    }
    /** 加载活动页面 */
    private void loadEventPage() {

        showLoading();

        // Requires the intent to carry an AvailableActivity under "activityObj"; both the event id
        // and the URL come from it.
        AvailableActivity activityObj = (AvailableActivity) getIntent().getSerializableExtra("activityObj");
        eventId = activityObj.getEventId();

        String url = activityObj.getUrl();
        // Kept before loading so later link checks compare against the launch URL's host; a null
        // host turns off header sending for links.
        pageHost = url == null ? null : Uri.parse(url).getHost();
        mWebView.loadUrl(url, buildHeaders());
    }

    private boolean isPageHost(String url) {
        if (url == null || pageHost == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }

    /**
     * Request id 1146 ties this call to the matching branches in onRequestSuccess and
     * onRequestError, which both close the dialog shown here.
     */
    @OnClick(R.id.tv_join_activity)
    public void joinActivity(View view) {
        showLoadingDialog();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("eventId", eventId));
        sendRequest(1146, "https://api.example:8443/consumer/event/selectEventSponsor", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String result) {
        super.onRequestSuccess(apiRequest, result);
        int requestId = apiRequest.getRequestId();
        switch (requestId) {
            // Only request 1146 is handled here; other ids get only the base class handling.
            case 1146: {
                handleEventSponsorResponse(result);
                break;
            }
        }
    }

    /**
     * Closes the dialog first, then takes the sponsor from getResult() of the Gson-parsed response
     * and passes the sponsor's user id, type and avatar to the private message screen.
     */
    private void handleEventSponsorResponse(String result) {
        dismissDialog();
        EventSponsorResponse eventSponsorResponse = new Gson().fromJson(result, EventSponsorResponse.class);
        EventSponsor eventSponsor = eventSponsorResponse.getResult();
        Intent intent = new Intent(this, ActivityPrivateMsg.class);
        intent.putExtra("idToUser", eventSponsor.getUserId());
        intent.putExtra("userType",eventSponsor.getUserType());
        intent.putExtra("userAvatar",eventSponsor.getUserAvatar());
        // The name shown is a fixed localized sponsor label, not a value from the response.
        intent.putExtra("userName", getString(R.string.txt_event_sponsor));
        startActivity(intent);
    }

    @Override
    protected void onRequestError(ApiRequest apiRequest, String resultCode, String resultDesc, String result) {
        super.onRequestError(apiRequest, resultCode, resultDesc, result);
        int requestId = apiRequest.getRequestId();
        switch (requestId) {
            case 1146: {
                // Closed before the toast so the dialog does not stay up after a failed lookup;
                // the toast shows resultDesc as the base request handling passes it.
                dismissDialog();
                showToast(resultDesc);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and leaves the screen only when no history is
        // left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();   // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mPbLoading.setProgress(newProgress);
        }
    }

    private class EventDetailWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (firstLoad) {
                showLoading();
            } else {
                mPbLoading.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (firstLoad) {
                showContent();
                firstLoad = false;
            } else {
                mPbLoading.setVisibility(View.GONE);
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isPageHost(url)) {
                view.loadUrl(url, buildHeaders());
            } else {
                view.loadUrl(url);
            }
            // Returns true because the URL was already loaded here, with headers only for links on
            // pageHost.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    /** WebView 请求头：设备信息与登录凭证 */
    private Map<String, String> buildHeaders ( ) {

        // Built fresh on every call, so each load carries the current login token and locale.
        final Map<String, String> params = new HashMap<>();
        params.put("client_version", LLDeviceInfo.getClientVersionName());
        params.put("client_platform", LLDeviceInfo.getOSName());
        params.put("client_model", LLDeviceInfo.getDeviceName());
        params.put("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
        params.put("myapp_token", LLUserDataEngine.getInstance().getLoginToken());
        params.put("myapp_id", "com.braratra.creater.smartoffice.tenant");
        params.put("Accept-Language", LLDeviceInfo.getLocale());

        return params;

    }

}
