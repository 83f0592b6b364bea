/*
 * Shows one campus product set as a signed web page in a WebView and runs its purchase. A tap
 * creates an order on the server, the fee dialog lets the user pick Alipay or WeChat, and pay
 * parameters are fetched and handed to that SDK. The outcome is then reported back before
 * returning to the product-set list. Every server call goes through sendRequest with a numeric
 * request id, and onRequestSuccess and onRequestError dispatch on that id. The chargeOrderId field
 * carries the order across these steps, while onEntranceHost, updated as each page starts, gates
 * the JavaScript bridge.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogPayFee;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.base.PopupSharePanel;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ProductSet;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContentResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalance;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityProductSetDetail extends LLActivityBase implements
		DialogPayFee.PayFeeListener, PayAsyncTask.PayCallback {
	private static final String TAG8 = "ActivityProductSetDetail";
	/**
	 * Base for the product page; its scheme, host and port also decide which URLs count as the
	 * entrance host for the login headers and the JavaScript bridge.
	 */
	private static final String ENTRANCE_URL = "https://member.example:8443/consumer/campusProdWeb/detail";
	private ContextWebView webView;
	private ProgressBar progressBar;
	private PopupSharePanel sharePanel;
	private ProductSet productSet;
	private DialogPayFee payFeeDialog;
	/**
	 * Server order id from the create-order reply. It is null before an order exists and is
	 * cleared after success, pending or cancel, but kept after a failed payment so the user can
	 * pay again.
	 */
	private String chargeOrderId;
	/**
	 * True until the first page finishes, so only that first load uses the base activity's full
	 * loading view.
	 */
	private boolean firstLoad = true;
	private IWXAPI wxApi;
	/**
	 * Written in WebView page callbacks and read by the JavaScript bridge, which the platform
	 * calls on another thread, hence volatile.
	 */
	private volatile boolean onEntranceHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any pay request so handleWechatPayParams can register and send through
		// it.
		wxApi = WXAPIFactory.createWXAPI(this, null);
		setContentView(R.layout.acitivity_product_set_detail_layout);
		// Must run before loadProductPage, which loads into the WebView set up here.
		initWebView();
		loadProductPage();
	}

	/**
	 * Reads the WeChat pay result from the new intent. A missing error code defaults to -1 and so
	 * counts as failure, and both outcomes are reported with the prepay id.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Takes the fee dialog out of the pay-progress state it was put in while WeChat was
			// open.
			showPayDialog();
			String prepayId = intent.getStringExtra("prepayId");
			int errorCode = intent.getIntExtra("wechatPaymentErrorCode", -1);
			if (errorCode == 0) {
				showToast(getString(R.string.toast_pay_success));
				chargeOrderId = null;
				returnToProductSetList();
			} else {
				showToast(getString(R.string.toast_pay_fial));
			}
			reportWechatPayResult(prepayId, errorCode);
		}
	}

	/**
	 * Requires the launching intent to carry a ProductSet under campusProductSet, or the id lookup
	 * throws. Example: id 42 gives detail?prodId=42, and appendSignToUrl then adds the sign
	 * parameter.
	 */
	private void loadProductPage() {
		productSet = (ProductSet) getIntent().getSerializableExtra(
				"campusProductSet");
		String query = "?prodId=" + productSet.getCampusProductId();
		String szEntranceUrl = ENTRANCE_URL + query;
		webView.loadUrl(appendSignToUrl(szEntranceUrl), buildHeaders());
		setTitleText(productSet.getName());
	}

	/**
	 * Client and login-token headers; callers attach them only to loads on the entrance host.
	 */
	private Map<String, String> buildHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("client_version", LLDeviceInfo.getClientVersionName());
		headers.put("client_platform", LLDeviceInfo.getOSName());
		headers.put("client_model", LLDeviceInfo.getDeviceName());
		headers.put("client_deviceId", LLDeviceInfo.getVirturalDeviceID());
		headers.put("myapp_token", LLUserDataEngine.getInstance()
				.getLoginToken());
		headers.put("myapp_id", "com.braratra.creater.smartoffice.tenant");
		headers.put("Accept-Language", LLDeviceInfo.getLocale());
		return headers;
	}

	/**
	 * Matches scheme and host ignoring case and the port exactly. Uri.getPort gives -1 when no
	 * port is written, so the same host without ENTRANCE_URL's explicit port does not match, and a
	 * URL with no scheme or host yields false.
	 */
	private boolean isEntranceHostUrl(String url) {
		if (url == null) {
			return false;
		}
		Uri target = Uri.parse(url);
		Uri base = Uri.parse(ENTRANCE_URL);
		return base.getScheme().equalsIgnoreCase(target.getScheme())
				&& base.getHost().equalsIgnoreCase(target.getHost())
				&& base.getPort() == target.getPort();
	}

	private void initWebView() {
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		webView = (ContextWebView) findViewById(R.id.wb_common);
		progressBar = (ProgressBar) findViewById(R.id.pb_loading);
		// Needed by the page itself and by the llapp bridge registered below.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new DetailWebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		// Page scripts reach JsBridge as window.llapp.
		webView.addJavascriptInterface(new JsBridge(this), "llapp");
	}

	@Override
	protected void onTitleRightClick() {
		super.onTitleRightClick();
		// The title bar's right button opens sharing; the content is fetched first and shown in
		// onRequestSuccess under 1007.
		requestShareInfo();
	}

	private void requestShareInfo() {
		showLoadingDialog();
		String szUrl = "https://member.example:8443/consumer/space/share/v1";
		sendRequest(1007, szUrl, new ArrayList<NameValuePair>());
	}

	/**
	 * The panel is built with the content of the first reply and reused on later calls.
	 */
	private void showSharePanel(ShareContent content) {
		if (sharePanel == null) {
			sharePanel = new PopupSharePanel(this, content);
		}
		sharePanel.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history first, and the activity handles it only when there is
		// none.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Methods page JavaScript can call as llapp.*.
	 */
	private final class JsBridge {
		private Context context;

		public JsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void login() {
			// Ignores calls made while a page from another host is loaded.
			if (!onEntranceHost) {
				return;
			}
			// Clears the stored user, then NEW_TASK with CLEAR_TASK replaces the whole task with
			// the login screen.
			LLUserDataEngine.clearCurrentUser();
			Intent intent = new Intent(ActivityProductSetDetail.this,
					LLActivityLogin.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
	}

	/**
	 * A user whose getIsComplete value is "0" first goes through ActivityProductSetNotVip with
	 * request 128, and the order is created only when that returns OK. Any other value, null
	 * included, creates the order at once.
	 */
	@OnClick(R.id.tv_purchase_product_set)
	public void purchaseProductSet(View view) {
		String persionVip = LLUserDataEngine.getInstance().getUser()
				.getIsComplete();
		if ("0".equals(persionVip)) {
			Intent intent = new Intent(this, ActivityProductSetNotVip.class);
			intent.putExtra("campusProductSet", productSet);
			startActivityForResult(intent, 128);
		} else {
			createProductOrder(productSet);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, or one without data, creates no order.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 128) {
			createProductOrder(productSet);
		}
	}

	/**
	 * The ProductSet rides in the ApiRequest so onCreateOrderSuccess reads the price from the
	 * request, not from the reply.
	 */
	private void createProductOrder(ProductSet spaceInfo) {
		showLoadingDialog();
		List<NameValuePair> paramValues = new ArrayList<NameValuePair>();
		paramValues.add(new BasicNameValuePair("campusProductId", String
				.valueOf(spaceInfo.getCampusProductId())));
		sendRequest(new ApiRequest(1048, spaceInfo),
				"https://member.example:8443/consumer/campusprod/createCampusProductOrder",
				paramValues);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String result) {
		super.onRequestSuccess(request, result);
		// 1007 is share content, 1042 Alipay params, 1043 WeChat params, 1048 create order and
		// 1049 cancel; the report requests 1015 and 1035 fall to default.
		switch (request.getRequestId()) {
		case 1007:
			dismissDialog();
			showSharePanel(new Gson().fromJson(result, ShareContentResponse.class).getResult());
			break;
		case 1042:
			handleAlipayPayParams(result);
			break;
		case 1043:
			handleWechatPayParams(result);
			break;
		case 1048:
			onCreateOrderSuccess(request, result);
			break;
		case 1049:
			onCancelOrderSuccess(request);
			break;
		default:
			break;
		}
	}

	/**
	 * Cancelling ends the order, so the id is dropped and the fee dialog closed and released.
	 */
	private void onCancelOrderSuccess(ApiRequest request) {
		dismissDialog();
		chargeOrderId = null;
		dismissPayDialog();
	}

	/**
	 * A null result shows a params error, and a timeout of CANCELLED means the order expired and
	 * closes the fee dialog. Otherwise the fields go into a PayReq, the reply's app id is
	 * registered with the SDK and the request is sent to WeChat.
	 */
	private void handleWechatPayParams(String result) {
		dismissDialog();
		Gson gson = new Gson();
		LLRechargeResponse response = gson.fromJson(result,
				LLRechargeResponse.class);
		LLPayParams payParams = response.getResult();

		if (payParams == null) {
			showToast(getString(R.string.txt_pay_params_error));
		} else if ("CANCELLED".equals(payParams.getTimeout())) {
			dismissPayDialog();
			showToast(getString(R.string.txt_order_expired_tips));
		} else {
			// Switches the fee dialog to its pay-progress view while WeChat runs.
			hidePayDialog();
			PayReq req = new PayReq();
			req.appId = payParams.getAppid();
			req.partnerId = payParams.getPartnerid();
			req.prepayId = payParams.getPrepayid();
			req.packageValue = payParams.getPackageName();
			req.nonceStr = payParams.getNoncestr();
			req.timeStamp = payParams.getTimestamp();
			// Tag carried through WeChat and returned with its pay response.
			req.extData = "fromCampusProductDetail";
			req.sign = payParams.getSign();
			wxApi.registerApp(payParams.getAppid());
			wxApi.sendReq(req);
		}
	}

	/**
	 * Makes the same checks as the WeChat path in the other order. Otherwise orderInfo goes to
	 * PayAsyncTask, which calls back onSuccess, onFailure or onPending on this activity.
	 */
	private void handleAlipayPayParams(String result) {
		dismissDialog();
		Gson gson = new Gson();
		LLRechargeResponse response = gson.fromJson(result,
				LLRechargeResponse.class);
		LLPayParams payParams = response.getResult();

		if (payParams != null) {
			if ("CANCELLED".equals(payParams.getTimeout())) {
				dismissPayDialog();
				showToast(getString(R.string.txt_order_expired_tips));
			} else {
				String orderInfo = payParams.getOrderInfo();
				hidePayDialog();
				PayAsyncTask payTask = new PayAsyncTask(
						ActivityProductSetDetail.this, payParams, this);
				payTask.execute(orderInfo);
			}
		} else {
			showToast(getString(R.string.txt_pay_params_error));
		}
	}

	/**
	 * Puts the fee dialog in its pay-progress view while an external payment runs, and
	 * showPayDialog below reverses it. Both do nothing when no dialog exists.
	 */
	private void hidePayDialog() {
		if (payFeeDialog != null) {
			payFeeDialog.showPayProgress();
		}
	}

	private void showPayDialog() {
		if (payFeeDialog != null) {
			payFeeDialog.hidePayProgress();
		}
	}

	/**
	 * The reply supplies the order id and the timeout shown in the fee dialog; no balance list is
	 * passed.
	 */
	private void onCreateOrderSuccess(ApiRequest request, String result) {
		dismissDialog();
		ProductSet set = (ProductSet) request.getData();
		double price = set.getPrice();
		Gson gson = new Gson();
		CreateOrderResponse response = gson.fromJson(result,
				CreateOrderResponse.class);
		CreaterOrderResult orderResult = response.getResult();

		chargeOrderId = orderResult.getChargeOrderId();
		String szTimeout = orderResult.getTimeout();
		showPayFeeDialog(price, null, szTimeout);
	}

	/**
	 * Builds the dialog once with the first fee and timeout and reuses it until dismissPayDialog
	 * clears the field.
	 */
	private void showPayFeeDialog(Double currentFee,
			ArrayList<UserSpaceBalance> spaces, String timeout) {
		if (payFeeDialog == null) {
			payFeeDialog = new DialogPayFee(this, currentFee, timeout, spaces,
					this);
		}
		payFeeDialog.show();
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorCode,
			String errorMessage, String originalResponse) {
		// All five requests that show a loading dialog dismiss it here and show the server
		// message; other ids are left to the base class.
		super.onRequestError(request, errorCode, errorMessage, originalResponse);
		switch (request.getRequestId()) {
		case 1007:
		case 1042:
		case 1043:
		case 1048:
		case 1049:
			dismissDialog();
			showToast(errorMessage);
			break;
		default:
			break;
		}
	}

	@Override
	public void onAlipaySelected() {
		requestAlipayParams();

	}

	private void requestAlipayParams() {
		showLoadingDialog();
		String szUrl = "https://member.example:8443/consumer/alipay/campusbuy/payparams";
		List<NameValuePair> paramValues = new ArrayList<NameValuePair>();
		// Uses the id stored by onCreateOrderSuccess, which showed the fee dialog that triggers
		// this call.
		paramValues.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1042, szUrl, paramValues);
	}

	@Override
	public void onWechatSelected() {
		requestWechatParams();
	}

	private void requestWechatParams() {
		showLoadingDialog();
		String szUrl = "https://member.example:8443/consumer/wechat/campusbuy/payparams";
		List<NameValuePair> paramValues = new ArrayList<NameValuePair>();
		paramValues.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1043, szUrl, paramValues);
	}

	@Override
	public void onCancelOrder(DialogPayFee payFeeDialog) {
		requestCancelOrder(payFeeDialog);
	}

	private void requestCancelOrder(DialogPayFee payFeeDialog) {
		showLoadingDialog();
		String url = "https://member.example:8443/consumer/campusprod/cancelNewCampusProductOrder";
		List<NameValuePair> paramValues = new ArrayList<NameValuePair>();
		paramValues.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		// The dialog rides in the request, but onCancelOrderSuccess closes the stored
		// payFeeDialog.
		sendRequest(new ApiRequest(1049, payFeeDialog), url, paramValues);
	}

	@Override
	public void onPayTypeSelected(boolean visible) {

	}

	/**
	 * Alipay success restores the dialog, clears the order id, reports status 9000 and leaves for
	 * the list.
	 */
	@Override
	public void onSuccess(LLPayParams lastParams, String responseBody) {
		showPayDialog();
		showToast(getString(R.string.toast_pay_success));
		chargeOrderId = null;
		reportPayResult(lastParams, "9000");
		returnToProductSetList();
	}

	/**
	 * Closes the fee dialog and broadcasts a login-token sync locally. CLEAR_TOP then brings back
	 * an existing ActivityProductSet by removing the activities above it, and this activity
	 * finishes.
	 */
	private void returnToProductSetList() {
		dismissPayDialog();
		sendLoginSyncBroadcast();
		Intent intent = new Intent(this, ActivityProductSet.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	private void sendLoginSyncBroadcast() {
		Intent intent = new Intent(
				"com.braratra.creater.smartoffice.tenant.ACTION_SYNC_USER_LOGIN_TOKEN");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * Nulls the field only when the dialog was showing, so a hidden dialog is kept and reused.
	 */
	private void dismissPayDialog() {
		if (payFeeDialog != null && payFeeDialog.isShowing()) {
			payFeeDialog.dismiss();
			payFeeDialog = null;
		}
	}

	/**
	 * Failure keeps chargeOrderId and stays here so the user can choose a payment again; it
	 * reports status 4000.
	 */
	@Override
	public void onFailure(LLPayParams lastParams, String responseBody) {
		showPayDialog();
		LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
		reportPayResult(lastParams, "4000");
	}

	/**
	 * Pending navigates like success: the order id is cleared and status 8000 reported.
	 */
	@Override
	public void onPending(LLPayParams lastParams, String responseBody) {
		showPayDialog();
		showToast(getString(R.string.toast_pay_confirming));
		chargeOrderId = null;
		reportPayResult(lastParams, "8000");
		returnToProductSetList();
	}

	/**
	 * Reports the Alipay outcome under request 1015, with the status also stored in the request;
	 * no handler case reads the reply.
	 */
	private void reportPayResult(LLPayParams lastParams, String orderStatus) {
		List<NameValuePair> paramValues = new ArrayList<NameValuePair>();
		paramValues.add(new BasicNameValuePair("orderNo", lastParams
				.getOrderNo()));
		paramValues.add(new BasicNameValuePair("orderStatus", orderStatus));
		paramValues.add(new BasicNameValuePair("thirdPayType",
				"CAMPUS_PRODUCT"));
		sendRequest(new ApiRequest(1015, orderStatus),
				"https://member.example:8443/consumer/alipay/appCallback",
				paramValues);
	}

	/**
	 * A WeChat code of 0 is reported as 9000, and any other value, the -1 default included, as
	 * 4000.
	 */
	private void reportWechatPayResult(String prepayId, int errorCode) {
		List<NameValuePair> paramValues = new ArrayList<NameValuePair>();
		paramValues.add(new BasicNameValuePair("prepayId", prepayId));
		paramValues.add(new BasicNameValuePair("errCode",
				errorCode == 0 ? "9000" : "4000"));
		paramValues.add(new BasicNameValuePair("thirdPayType",
				"CAMPUS_PRODUCT"));
		sendRequest(1035,
				"https://member.example:8443/consumer/wechat/appCallback",
				paramValues);
	}

	// Appends a "sign" parameter computed from the query parameters sorted by name
	private String appendSignToUrl(String url) {
		// Empty or null URLs pass through unsigned.
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		StringBuilder builder = new StringBuilder(url);
		final String signKey = "sign";
		if (url.contains("?")) {
			// Takes everything after the first "?" and splits each "&" part on "=". A part with no
			// value, such as "a=" or "a", gets an empty value.
			String query = url.substring(url.indexOf("?") + 1, url.length());
			String[] paramArray = query.split("&");
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
			for (String param : paramArray) {
				String[] pairs = param.split("=");
				if (pairs.length > 1) {
					params.add(new BasicNameValuePair(pairs[0], pairs[1]));
				} else if (pairs.length == 1) {
					params.add(new BasicNameValuePair(pairs[0], ""));
				}
			}
			// Sorting by name makes the signature independent of the parameter order in the URL.
			Collections.sort(params, new NameValuePairComparator(this));
			StringBuilder paramBuilder = new StringBuilder();
			// Pairs join as name=value with no separator between them. Example: "?prodId=42"
			// yields "prodId=42", and its md5WithAppKey value is appended as "&sign=".
			for (NameValuePair p : params) {
				paramBuilder.append(p.getName()).append("=");
				paramBuilder.append(TextUtils.isEmpty(p.getValue()) ? ""
						: p.getValue());
			}
			String sign = LLUtils.md5WithAppKey(paramBuilder.toString());
			return builder.append("&").append(signKey).append("=").append(sign)
					.toString();
		} else {
			// Without a query, the signature covers an empty string and "?sign=" starts the query.
			return builder
					.append("?")
					.append(signKey)
					.append("=")
					.append(LLUtils.md5WithAppKey(""))
					.toString();
		}
	}

	/**
	 * Drives the thin progress bar shown for loads after the first.
	 */
	private class ProgressChromeClient extends WebChromeClient {
		/**
		 * The page title is not applied, so the title bar keeps the product name from
		 * loadProductPage.
		 */
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			Logger.verbose(TAG8, "progress:" + newProgress);
			progressBar.setProgress(newProgress);
		}
	}

	private class DetailWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Recomputed on each page start so the bridge check follows the current page.
			onEntranceHost = isEntranceHostUrl(url);
			// The first page uses the base activity's loading view, and later navigations only
			// show the progress bar.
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
			// Every navigation stays in this WebView, with headers and login token added only for
			// the entrance host. Returning true tells the WebView this load was handled here.
			if (isEntranceHostUrl(url)) {
				view.loadUrl(url, buildHeaders());
			} else {
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Any certificate error stops the load rather than proceeding.
			handler.cancel();
		}
	}
}
