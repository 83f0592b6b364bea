/*
 * Shows a resource's web page and lets the user apply for cooperation on it. onCreate configures
 * the web view and sends request 1136. Its handler parses the resource, sets the title, loads the
 * resource URL with client and login headers, and stores the resource as the apply button's tag.
 * The host check, the apply handler, the status handler and the page's script bridge all read that
 * tag later. For logged-in users who are not NORMAL_MEMBER, the status request 1137 then shows,
 * hides or disables the button, and a completed application (request code 152) makes leaving
 * return RESULT_OK.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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
import com.braratra.creater.smartoffice.tenant.base.DialogCooperApply;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResources;
import com.braratra.creater.smartoffice.tenant.data.vo.CooperResourcesDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class ActivityResourceDetail extends LLActivityBase {

    @Bind(R.id.wb_common)
    ContextWebView mWebView;

    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;

    @Bind(R.id.tv_apply_cooper)
    TextView mTvApplyCooper;

    /**
     * firstLoad picks the full-screen loading state for the first page and only the progress bar
     * for later navigations. applied records a completed application, so leaving reports
     * RESULT_OK.
     */
    private boolean firstLoad = true;
    private boolean applied;

    /**
     * The dialog is created on the first tap and kept, so later taps show the same dialog with the
     * resource it was built with.
     */
    private DialogCooperApply applyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail);
        initViews();
        loadDetail();
    }

    private void loadDetail() {
        showLoading();
        // The resource id comes only from the launching intent's cooperResourceId extra; onReload
        // reads it the same way.
        final String cooperResourceId = getIntent().getStringExtra("cooperResourceId");
        requestDetail(cooperResourceId);
        LLUtils.trackEvent(this, "Event_CheckRSCDetail");
    }

    @Override
    protected void onReload() {
        final String cooperResourceId = getIntent().getStringExtra("cooperResourceId");
        requestDetail(cooperResourceId);
    }

    private void requestDetail(String resourceId) {
        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("cooperResId", resourceId));
        sendRequest(1136,
                "https://api.example:8443/consumer/resource/selectDetail", nameValuePairs);
    }

    // Client and login headers sent with the pages the web view loads from the resource's host
    private Map<String, String> buildHeaders() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("client_version", LLDeviceInfo.getClientVersionName());
        extraHeaders.put("client_platform", LLDeviceInfo.getOSName());
        extraHeaders.put("client_model", LLDeviceInfo.getDeviceName());
        extraHeaders.put("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
        // The login token travels in myapp_token; isResourceHost limits these headers to pages on
        // the resource's own host.
        extraHeaders.put("myapp_token", LLUserDataEngine.getInstance().getLoginToken());
        extraHeaders.put("myapp_id", "com.braratra.creater.smartoffice.tenant");
        extraHeaders.put("Accept-Language", LLDeviceInfo.getLocale());
        return extraHeaders;
    }

    /**
     * Compares hosts ignoring letter case, so two hosts that differ only in case match and the
     * page gets the headers, while any other host, or a URL without one, does not. Before the
     * detail arrives the tag is null and every URL counts as foreign.
     */
    private boolean isResourceHost(String url) {
        final CooperResources resources = null == mTvApplyCooper ? null : (CooperResources) mTvApplyCooper.getTag();
        if (null == resources || TextUtils.isEmpty(resources.getUrl()) || TextUtils.isEmpty(url))
            return false;
        final String host = Uri.parse(resources.getUrl()).getHost();
        return null != host && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    private void initViews() {
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        mWebView = (ContextWebView) findViewById(R.id.wb_common);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());
        // Page script reaches ResourceJsInterface under the name jsResourceInterface; JavaScript
        // is enabled on the line above so the page can call it.
        mWebView.addJavascriptInterface(new ResourceJsInterface(), "jsResourceInterface");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first and falls through only when there is no
        // earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void closeActivity() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super is not called; finish alone closes the screen, after RESULT_OK is set when an
        // application was completed here.
        if (applied) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @OnClick(R.id.tv_apply_cooper)
    void onApply(View view) {
        LLUtils.trackEvent(this, "Event_Application_cooperation");
        // Guests and NORMAL_MEMBER users get the VIP-or-login dialog instead of applying;
        // showDetail applies the same test to skip the status request for them.
        if (!LoginUtils.isLoggedIn(this) || "NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel())) {
            LLUtils.showVipOrLoginDialog(this);
            return;
        }
        // The tag is the CooperResources stored by showDetail, so this handler depends on the
        // detail having loaded.
        final CooperResources resources = (CooperResources) view.getTag();
        final String phone = resources.getMobile();
        final String email = resources.getEmail();
        boolean hasPhone = !TextUtils.isEmpty(phone);
        boolean hasEmail = !TextUtils.isEmpty(email);
        // The contact fields pick the route: phone and email together open the apply dialog, phone
        // alone is dialled, and email alone opens the application form under request code 152.
        // With neither, nothing happens.
        if (hasPhone && hasEmail) {
            if (null == applyDialog)
                applyDialog = new DialogCooperApply(this, resources);
            applyDialog.show();
        } else if (hasPhone)
            LLUtils.callPhone(this, phone);
        else if (hasEmail) {
            Intent intent = new Intent(this, ActivityApplyCooper.class);
            intent.putExtra("cooperResourceId", resources.getCooperResId());
            startActivityForResult(intent, 152);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);

        // Only RESULT_OK from the application form counts; the status is then requested again so
        // the button can switch to its applied state.
        if (152 == requestCode && RESULT_OK == responseCode) {
            applied = true;
            final String cooperResourceId = ((CooperResources) mTvApplyCooper.getTag()).getCooperResId();
            requestCooperStatus(cooperResourceId);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String responseJson) {
        super.onRequestSuccess(request, responseJson);
        final int cmdId = request.getRequestId();
        switch (cmdId) {
            case 1136:
                showDetail(responseJson);
                break;
            case 1137:
                // The status arrives as a plain string result, and any value other than "0" is
                // treated as already applied.
                final String appStatus = (new Gson()).fromJson(responseJson, LLCommonStringResultResponse.class).getResult();
                final CooperResources resources = (CooperResources) mTvApplyCooper.getTag();
                // With neither phone nor email the button is hidden and the status is not applied
                // to it. For example, mobile empty, email set and status "1" leave the button
                // visible, with the applied text and disabled.
                if (TextUtils.isEmpty(resources.getMobile()) && TextUtils.isEmpty(resources.getEmail())) {
                    mTvApplyCooper.setVisibility(View.GONE);
                    break;
                } else
                    mTvApplyCooper.setVisibility(View.VISIBLE);
                if (!"0".equals(appStatus)) {
                    mTvApplyCooper.setText(getString(R.string.txt_applied_cooper));
                    mTvApplyCooper.setEnabled(false);
                }
                break;
        }
    }

    private void requestCooperStatus(String cooperResourceId) {
        // The id is also kept on the web view's tag, which onDestroy clears.
        mWebView.setTag(cooperResourceId);
        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("cooperResId", cooperResourceId));
        sendRequest(1137, "https://api.example:8443/consumer/resource/selectCooperStatus", nameValuePairs);
    }

    private void showDetail(String responseJson) {
        Gson gson = new Gson();
        CooperResourcesDetailResponse resourcesDetailResponse = gson.fromJson(responseJson, CooperResourcesDetailResponse.class);
        CooperResources resources = resourcesDetailResponse.getResult();
        setTitleText(resources.getName());
        // This first load carries the headers from buildHeaders; later loads get them only for
        // same-host URLs.
        mWebView.loadUrl(resources.getUrl(), buildHeaders());
        mTvApplyCooper.setTag(resources);
        if (!LoginUtils.isLoggedIn(this) || "NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel()))
            return;
        requestCooperStatus(resources.getCooperResId());
    }

    @Override
    protected void onRequestError(ApiRequest request, String status, String systemMessage, String errorMsg) {
        super.onRequestError(request, status, systemMessage, errorMsg);
        final int cmdId = request.getRequestId();
        switch (cmdId) {
            // A failed detail load shows the load-failed state for onReload; a failed status
            // request only shows a toast and leaves the button as it was.
            case 1136:
                showLoadFailed();
                showToast(systemMessage);
                break;
            case 1137:
                showToast(systemMessage);
                break;
        }
    }

    /**
     * Page script calls JavascriptInterface methods on a background thread of the web view, not on
     * the main thread. showResourceMapApp reads the resource from the apply button's tag, so it
     * depends on the detail having loaded.
     */
    private final class ResourceJsInterface {

        @JavascriptInterface
        public void showResourceMapApp() {
            LLUtils.trackEvent(ActivityResourceDetail.this, "Event_ResourceDetail_Map");
            final CooperResources resources = (CooperResources) mTvApplyCooper.getTag();
            LLUtils.openBaiduMap(ActivityResourceDetail.this, resources.getLat(), resources.getLon(), resources.getName(), resources.getSlogan());
        }

    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (null != mPbLoading)
                mPbLoading.setProgress(newProgress);
        }
    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (null != mPbLoading)
                if (firstLoad)
                    showLoading();
                else
                    mPbLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (null != mPbLoading)
                if (firstLoad) {
                    showContent();
                    firstLoad = false;
                } else
                    mPbLoading.setVisibility(View.GONE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel: link opens the dialer with the number instead of being loaded, and the
            // current page is reloaded.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                view.reload();
                return true;
            }
            // Every other URL is loaded here and true is returned, so this code issues every
            // navigation itself; headers go only to the resource's host.
            if (isResourceHost(url))
                view.loadUrl(url, buildHeaders());
            else
                view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError er) {
            // Any certificate error cancels the load, and nothing lets it proceed.
            handler.cancel();
        }

    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before destroy, and the field is nulled
        // afterwards.
        if (null != mWebView) {
            mWebView.removeAllViews();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.setTag(null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
