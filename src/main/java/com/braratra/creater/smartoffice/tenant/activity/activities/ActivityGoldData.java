/*
 * Displays a web page in a JavaScript-enabled WebView, using the URL from the "activityObj" string
 * extra, and sends device details and the login token as request headers. The host of that first
 * URL is kept in pageHost. Later link taps are reloaded by shouldOverrideUrlLoading, and they
 * carry the headers only when the link's host matches pageHost. The first page load moves the base
 * screen from its loading state to its content state, while later loads only show and hide the
 * progress bar. Back steps through WebView history before leaving, and an SSL error cancels the
 * load.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Context;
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

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

import java.util.HashMap;
import java.util.Map;

public class ActivityGoldData extends LLActivityBase {
    private ContextWebView webView;

    private ProgressBar progressBar;

    /**
     * Stays true until the first onPageFinished, so only the first page uses the full-screen
     * loading state and later navigations use the progress bar alone.
     */
    private boolean firstLoad = true;

    /**
     * Host of the launch URL. It is null when the extra is missing or the URL has no host, and
     * then isPageHost returns false for every link.
     */
    private String pageHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_data);
        setTitleText(getString(R.string.title_activity_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        webView = (ContextWebView) findViewById(R.id.wb_common);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GoldDataWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        final JsBridge jsBridge = new JsBridge(this);
        webView.addJavascriptInterface(jsBridge, "jsGoldDataInterface");
        Intent intent = getIntent();
        String url = intent.getStringExtra("activityObj");
        // Set before the first load so that link checks can compare against it; the launch URL
        // itself always loads with the headers.
        pageHost = url == null ? null : Uri.parse(url).getHost();
        webView.loadUrl(url,buildHeaders());
    }

    private boolean isPageHost(String url) {
        if (url == null || pageHost == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the WebView has history, so it steps through visited pages before
        // it closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();   // goBack()表示返回WebView的上一页面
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
            progressBar.setProgress(newProgress);
        }
    }

    private class GoldDataWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (firstLoad) {
                showLoading();
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (firstLoad) {
                showContent();
                firstLoad = false;
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true replaces WebView's own navigation, so the
            // login token goes only to links on pageHost and other hosts get a plain load.
            if (isPageHost(url)) {
                view.loadUrl(url,buildHeaders());
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // Aborts the page on any certificate error; this handler raises no message.
            handler.cancel();
        }
    }

    private final class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            super();
            this.context = context;
        }

    }
    /** WebView 请求头：设备信息与登录凭证 */
    private Map<String, String> buildHeaders() {

        // Builds a new map on each call, so every navigation reads the login token and locale
        // current at that moment.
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
