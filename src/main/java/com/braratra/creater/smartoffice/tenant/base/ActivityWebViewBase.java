/*
 * Hosts one web page inside the activity. onCreate lets a subclass build its views, then sets up
 * the WebView and its clients, then loads the URL from the "webUrl" intent extra with a set of app
 * and login headers. The page client keeps those headers on links that stay on the starting page's
 * scheme, host and port, and leaves them off elsewhere. The firstLoad flag splits loading
 * feedback: the first finished page ends the activity's loading state through showContent, and
 * later pages use the progress bar, which the chrome client fills as the page loads.
 */
package com.braratra.creater.smartoffice.tenant.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

import java.util.HashMap;
import java.util.Map;

public class ActivityWebViewBase extends LLActivityBase {

    protected ContextWebView webView;
    private ProgressBar progressBar;
    private boolean firstLoad = true;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initWebView because that method dereferences webView, and no code shown here
        // assigns webView, so a subclass override of initViews must set it first.
        initViews();
        initWebView();
        loadWebPage();
    }

    private void loadWebPage() {
        // Kept in the field so isSameOrigin can compare later navigations against this starting
        // URL.
        url = getIntent().getStringExtra("webUrl");
        showLoading();
        webView.loadUrl(url, buildHeaders());

    }

    /**
     * Each call builds a fresh map, so the login token is read again on every load rather than
     * captured once.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("client_version", LLDeviceInfo.getClientVersionName());
        map.put("client_platform", LLDeviceInfo.getOSName());
        map.put("client_model", LLDeviceInfo.getDeviceName());
        map.put("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
        map.put("myapp_token", LLUserDataEngine.getInstance().getLoginToken());
        map.put("myapp_id", "com.braratra.creater.smartoffice.tenant");
        map.put("Accept-Language", LLDeviceInfo.getLocale());
        return map;
    }

    private boolean isSameOrigin(String target) {
        if (url == null || target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri dest = Uri.parse(target);
        String baseHost = base.getHost();
        String baseScheme = base.getScheme();
        return baseHost != null && baseHost.equalsIgnoreCase(dest.getHost())
                && baseScheme != null && baseScheme.equalsIgnoreCase(dest.getScheme())
                && base.getPort() == dest.getPort();
    }

    private void initWebView() {
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The wide-viewport and mixed-content settings apply only when the caller sets this extra;
        // otherwise the WebView keeps its default layout behaviour.
        if (getIntent().getBooleanExtra("yearMeeting",false)) {//年会H5活动：自适应屏幕大小
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //允许加载http混合内容
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        // Registered under the name "llapp", so page scripts reach this object as window.llapp.
        webView.addJavascriptInterface(new JsInterface(this), "llapp");

    }

    @Override
    protected void onDestroy() {
        // Removes the view from its parent and clears its history before destroy, then nulls the
        // field so later code sees no WebView.
        if (webView != null) {
            webView.removeAllViews();
            ViewGroup mViewGroup = (ViewGroup) webView.getParent();
            mViewGroup.removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private final class JsInterface {
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }
    }

    public void initViews() {

    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // On the first load the loading state from showLoading is already showing, so the bar
            // appears only for later navigations.
            if (!firstLoad) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // showContent runs once, on the first finished page; firstLoad then stays false for
            // the life of the activity.
            if (firstLoad) {
                showContent();
                progressBar.setVisibility(View.GONE);
                firstLoad = false;
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView's own navigation, and each link is reloaded here
            // instead, so the headers go only to the starting origin.
            if (isSameOrigin(url)) {
                view.loadUrl(url, buildHeaders());
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A null or empty page title falls back to the app name.
            if (!TextUtils.isEmpty(title)) {
                setTitleText(title);
            } else {
                setTitleText(getString(R.string.app_name));
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and is copied straight into the bar.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    }

}
