/*
 * Shows a server-supplied product page in a WebView, with share and purchase actions. onCreate
 * attaches the WebView clients, then initViews sets the title and requests the product (id 1157).
 * The response is stored as the purchase button's tag, and its URL is loaded with app headers. The
 * title button requests share content (id 1007) for a popup. Purchase opens ActivityPurchaseCombo
 * for request 163, and an OK result is passed back before the screen closes. The firstLoad,
 * productHost and title2 fields are shared between the activity and its WebView clients.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.base.PopupSharePanel;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProduct;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusProductResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContentResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LLActivityVipIntroductionWebView extends LLActivityBase {

    @Bind(R.id.wb_common)
    ContextWebView mWebView;

    /**
     * Title from the "webTitle" extra; while it is empty, onReceivedTitle replaces the title with
     * the page's own title.
     */
    private String title2;
    private String webUrl;
    /**
     * Host of the product URL, set in handleCampusProductResponse before loading; null until then,
     * so no link counts as same-host.
     */
    private String productHost;

    /**
     * Built lazily on the first successful share response and then reused, keeping the content it
     * was constructed with.
     */
    private PopupSharePanel sharePanel;

    private final static String TAG10 = LLActivityVipIntroductionWebView.class.getSimpleName();

    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;

    @Bind(R.id.tv_purchase_product_set)
    TextView mTvPurchase;

    /**
     * True until the first page finishes: that finish swaps the loading state for content, and
     * later navigations use the progress bar instead.
     */
    private boolean firstLoad = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_introduction_webview);
        setupWebView();
        initViews();
    }

    private void initViews() {
        webUrl = getIntent().getStringExtra("webUrl");
        title2 = getIntent().getStringExtra("webTitle");
        setTitleText(title2);

        setRightButtonIcon(getResources().getDrawable(R.drawable.icon_share_nav));

        // Any level other than "NORMAL_MEMBER", including null, switches the button text; e.g. a
        // null level gives equals() false, so the branch runs.
        String vipLevel = LLUserDataEngine.getInstance().getUser().getVipLevel();
        if (!"NORMAL_MEMBER".equals(vipLevel)) {
            mTvPurchase.setText(getString(R.string.txt_reappt));
        }

        requestCampusProduct();
    }

    private void requestCampusProduct() {
        showLoading();

        String url = "https://api.example:8443/consumer/campusprod/getCampusProduct";
        // Request id 1157 routes the reply to handleCampusProductResponse or to the failure branch
        // of onRequestError; the loading state stays until one of them runs.
        sendRequest(1157, url, new ArrayList());
    }

    @Override
    protected void onReload() {
        // Retrying re-issues the same product request, which also re-tags the purchase button and
        // reloads the page.
        requestCampusProduct();
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        requestShare();
    }

    private void requestShare() {
        showLoadingDialog();
        String url = "https://api.example:8443/consumer/campusprod/share";
        // Id 1007 ties this request to the share branches, which dismiss the loading dialog on
        // success and on error.
        sendRequest(1007, url, new ArrayList());
    }

    // 显示分享面板
    private void showSharePanel(ShareContent content) {
        if (sharePanel == null) {
            sharePanel = new PopupSharePanel(this, content);
        }
        sharePanel.show();

    }

    /**
     * A new map is built on every call, so each load carries the login token current at that
     * moment.
     */
    private Map<String, String> buildRequestHeaders() {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("client_version", LLDeviceInfo.getClientVersionName());
        extraHeaders.put("client_platform", LLDeviceInfo.getOSName());
        extraHeaders.put("client_model", LLDeviceInfo.getDeviceName());
        extraHeaders.put("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
        extraHeaders.put("myapp_token", LLUserDataEngine.getInstance().getLoginToken());
        extraHeaders.put("myapp_id", "com.braratra.creater.smartoffice.tenant");
        extraHeaders.put("Accept-Language", LLDeviceInfo.getLocale());

        return extraHeaders;
    }

    private void setupWebView() {
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        mWebView.setWebViewClient(new VipWebViewClient());
        mWebView.setWebChromeClient(new VipWebChromeClient());
    }

    private class VipWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The first load is covered by the full-screen loading state, so the progress bar
            // appears only for later navigations.
            if (!firstLoad) {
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
            String host = url == null ? null : Uri.parse(url).getHost();
            if (host != null && host.equalsIgnoreCase(productHost)) {
                view.loadUrl(url, buildRequestHeaders());
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so such a page is never shown.
            handler.cancel();
        }
    }

    private class
            VipWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // The intent title takes priority; without one, the page title is used, and an empty
            // page title falls back to the app name.
            if (TextUtils.isEmpty(title2)) {
                if (!TextUtils.isEmpty(title)) {
                    setTitleText(title);
                } else {
                    setTitleText(getString(R.string.app_name));
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            Logger.verbose(TAG10, "progress:" + newProgress);
            // The null check covers unbind, which clears this field.
            if (mPbLoading != null) {
                mPbLoading.setProgress(newProgress);
            }
        }
    }

    @OnClick(R.id.tv_purchase_product_set)
    public void toPurchaseProductSet(View view) {
        Intent intent = new Intent(LLActivityVipIntroductionWebView.this, ActivityPurchaseCombo.class);
        // The tag is the CampusProduct set when the product response arrived; before that it is
        // null, and so is the extra.
        intent.putExtra("purchaseProduct", (CampusProduct) view.getTag());
        // Passes on the caller's "fromCombo" flag, defaulting to false when the extra is absent.
        intent.putExtra("fromCombo", getIntent().getBooleanExtra("fromCombo", false));
        startActivityForResult(intent, 163);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 163 acts: it reports OK upward, broadcasts a local
        // user-status change with fromCombo=true, then finishes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 163:
                    setResult(RESULT_OK, new Intent());
                    Intent intent = new Intent("com.braratra.creater.smartoffice.tenant.USER_STATUS_CHANGE_ACTION");
                    intent.putExtra("fromCombo", true);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                    finish();

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when none is left does the activity
        // handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        switch (request.getRequestId()) {
            case 1157:
                handleCampusProductResponse(response);
                break;
            case 1007:
                dismissDialog();
                // A reply whose result is null shows nothing, since the dialog has already been
                // dismissed.
                ShareContent shareContent = new Gson().fromJson(response, ShareContentResponse.class).getResult();
                if (shareContent != null) {
                    showSharePanel(shareContent);
                }

                break;
            default:
                break;
        }
    }

    private void handleCampusProductResponse(String response) {
        CampusProduct product = new Gson().fromJson(response, CampusProductResponse.class).getResult();
        // Tagging the button hands the product to toPurchaseProductSet without keeping a separate
        // field.
        mTvPurchase.setTag(product);

        // This local URL comes from the product, not from the "webUrl" intent extra.
        String webUrl =  product .getUrl();
        if (!TextUtils.isEmpty(webUrl)) {
            // productHost must be set before the load so that shouldOverrideUrlLoading can match
            // links from the first page.
            productHost = Uri.parse(webUrl).getHost();
            mWebView.loadUrl(webUrl, buildRequestHeaders());
        } else {
            // With no product URL, nothing loads and firstLoad never fires, so the content is
            // shown directly.
            showContent();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String error, String code, String errorDesc) {
        super.onRequestError(request, error, code, errorDesc);

        switch (request.getRequestId()) {
            case 1157:
                // A failed product request shows the failed state, from which onReload can request
                // again; the error code is shown as a toast.
                showLoadFailed();
                showToast(code);
                break;
            case 1007:
                dismissDialog();
                showToast(code);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy(), and the field is nulled so
            // later callbacks see null.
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
