/*
 * Shows a policy web page whose address arrives in the webUrl intent extra, sending device and
 * login headers with the first load and with later same-origin links. PageWebViewClient keeps
 * every navigation inside the view, choosing headers by comparing host, scheme and port with the
 * starting URL. It uses the full-page loading state for the first page and the progress bar for
 * later ones. ProgressChromeClient feeds progress to that bar, JsBridge lets page scripts close
 * the activity, and onDestroy detaches and tears down the web view.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

import java.util.HashMap;
import java.util.Map;

public class ActivityPolicyWebView extends LLActivityBase {

    @Bind(R.id.wb_common)
    ContextWebView mWebView;
    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;
    @Bind(R.id.view_content_container)
    FrameLayout mFlContent;

    private String url;
    /**
     * Only the first finished page clears it; until then showLoading and showContent are used,
     * afterwards the progress bar.
     */
    private boolean firstLoad = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notitle_webview);
        initViews();
        loadWebPage();
    }

    private void loadWebPage() {
        url = getIntent().getStringExtra("webUrl");
        // url is kept so isSameOrigin can compare later links against it; a missing extra leaves
        // it null, and every later link then loads without headers.
        mWebView.loadUrl(url, buildHeaders());
    }

    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("client_version", LLDeviceInfo.getClientVersionName());
        headers.put("client_platform", LLDeviceInfo.getOSName());
        headers.put("client_model", LLDeviceInfo.getDeviceName());
        headers.put("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
        // These headers include the login token, and shouldOverrideUrlLoading attaches them only
        // to same-origin links.
        headers.put("myapp_token", LLUserDataEngine.getInstance().getLoginToken());
        headers.put("myapp_id", "YOUR_APP_ID");
        headers.put("Accept-Language", LLDeviceInfo.getLocale());

        return headers;
    }

    private boolean isSameOrigin(String target) {
        if (url == null || target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri other = Uri.parse(target);
        // Hosts and schemes compare without case and ports exactly; Uri.getPort gives -1 when no
        // port is written, so a link that names the default port does not match one that omits it.
        return base.getHost() != null && base.getHost().equalsIgnoreCase(other.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(other.getScheme())
                && base.getPort() == other.getPort();
    }

    private void initViews() {
        applyStatusBarPadding(mFlContent);
        WebSettings websetting = mWebView.getSettings();
        // JavaScript must be on for page scripts to reach the jsDeviceInterface bridge;
        // LOAD_NO_CACHE makes every load go to the network.
        websetting.setJavaScriptEnabled(true);
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.addJavascriptInterface(new JsBridge(this), "jsDeviceInterface");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first and leaves the activity only when none remains; the
        // cache mode is set again before each step.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            String currentUrl = mWebView.getUrl();
            if (currentUrl.contains("/policy/match?policyName=")) {
                mWebView.goBack();
            } else if ("https://api.example:8443/consumer/policy/none".equals(currentUrl)) {
                // From the policy "none" page, back skips two history entries at once; every other
                // page steps back one.
                mWebView.goBackOrForward(-2);
            } else {
                mWebView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class PageWebViewClient extends WebViewClient {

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
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {

            // Returning true means the view never loads a link on its own; same-origin links get
            // fresh buildHeaders, others go out with none.
            if (isSameOrigin(urlString)) {
                view.loadUrl(urlString, buildHeaders());
            } else {
                view.loadUrl(urlString);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load.
            handler.cancel();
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
            mPbLoading.setProgress(newProgress);
        }
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // History and cache are cleared and the view is removed from its parent before
            // destroy(), so the layout never holds a destroyed WebView.
            mWebView.removeAllViews();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.setTag(null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }


    final class JsBridge {
        final ActivityPolicyWebView context;

        public JsBridge(ActivityPolicyWebView cxt) {
            this.context = cxt;
        }

        /**
         * Page scripts call this as jsDeviceInterface.windowClose(), and it finishes the activity
         * directly.
         */
        @JavascriptInterface
        public void windowClose() {
            ActivityPolicyWebView.this.finish();
        }

        /**
         * Bridge methods run off the UI thread, so onStatus hands FinishActivityRunnable to
         * runOnUiThread; the str argument is not used.
         */
        @JavascriptInterface
        public void onStatus(String str) {
            ActivityPolicyWebView.this.runOnUiThread(new FinishActivityRunnable(this));
        }
    }
}
