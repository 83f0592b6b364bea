/*
 * Shows the list of campus product sets and handles buying one. It loads the list on create or
 * reload and opens a detail screen when a row is tapped. Buying creates an order, then opens a pay
 * dialog; the payment choice requests pay parameters, which go either to the WeChat SDK or to
 * PayAsyncTask. Every server reply returns through onRequestSuccess or onRequestError and is
 * dispatched by its request id. The chargeOrderId field links these steps: it is set when an order
 * is created, sent with the pay-parameter and cancel requests, and cleared after a cancel, success
 * or pending result.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogPayFee;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterProductSetList;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ProductSet;
import com.braratra.creater.smartoffice.tenant.data.vo.ProductSetListResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalance;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityProductSetList extends LLActivityBase implements
		AdapterView.OnItemClickListener, DialogPayFee.PayFeeListener, PayAsyncTask.PayCallback {

	/**
	 * Set by the ViewBinder from R.id.view_content_container and set back to null on unbind.
	 */
	@Bind(R.id.view_content_container)
	ListView mListView;
	private AdapterProductSetList adapter;

	private IWXAPI wxApi;
	/**
	 * Server id of the order being paid; null until an order-created reply arrives.
	 */
	private String chargeOrderId;
	/**
	 * Single pay dialog, built lazily by showPayDialog and dropped by dismissPayDialog.
	 */
	private DialogPayFee payFeeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before the views so handleWechatPayParams can register with it and send through
		// it.
		wxApi = WXAPIFactory.createWXAPI(this, null);
		setContentView(R.layout.activity_product_set_list_layout);

		initViews();
		// Sent after initViews because its reply fills the adapter created there.
		requestCampusProducts();
	}

	@Override
	protected void onReload() {
		super.onReload();
		requestCampusProducts();
	}

	private void requestCampusProducts() {
		showLoading();
		// Request id 1047 routes the reply to handleProductListResponse and a failure to the
		// load-failed branch; no parameters are sent.
		sendRequest(1047,
				"https://member.example:8443/consumer/campusprod/getCampusProducts",
				new ArrayList<NameValuePair>());
	}

	private void initViews() {
		setTitleText(getString(R.string.title_product_set_detail));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		adapter = new AdapterProductSetList(this);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's ProductSet is read from the view's item_tag tag, not looked up by position.
		ProductSet set = (ProductSet) view.getTag(R.id.item_tag);
		Intent intent = new Intent(this, ActivityProductSetDetail.class);
		intent.putExtra("campusProductSet", set);
		startActivity(intent);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String response) {
		super.onRequestSuccess(request, response);
		// Dispatches on the id given when the request was sent; ids without a case here, such as
		// 1015 and 1035 used for result reports, are ignored.
		switch (request.getRequestId()) {
		case 1042:
			handleAlipayPayParams(response);
			break;
		case 1043:
			handleWechatPayParams(response);
			break;
		case 1047:
			handleProductListResponse(response);
			break;
		case 1048:
			handleOrderCreated(request, response);
			break;
		case 1049:
			cancelPendingOrder(request);
			break;
		default:
			break;
		}
	}

	private void handleWechatPayParams(String response) {
		dismissDialog();
		// Gson parses the whole reply as LLRechargeResponse; a null result means there are no
		// usable pay parameters.
		LLPayParams params = new Gson().fromJson(response,
				LLRechargeResponse.class).getResult();
		if (params == null) {
			showToast(getString(R.string.txt_pay_params_error));
			return;
		}
		// A timeout value of CANCELLED means the order has expired, so the pay dialog is closed
		// instead of starting payment.
		if ("CANCELLED".equals(params.getTimeout())) {
			dismissPayDialog();
			showToast(getString(R.string.txt_order_expired_tips));
		} else {
			showPayProgress();
			PayReq req = new PayReq();

			req.appId = params.getAppid();
			req.partnerId = params.getPartnerid();
			req.prepayId = params.getPrepayid();
			req.packageValue = params.getPackageName();
			req.nonceStr = params.getNoncestr();
			req.timeStamp = params.getTimestamp();
			req.extData = "fromCampusProduct";
			req.sign = params.getSign();
			// The app id sent by the server is registered just before the pay request goes out.
			wxApi.registerApp(params.getAppid());
			wxApi.sendReq(req);
		}
	}

	private void handleAlipayPayParams(String response) {
		dismissDialog();
		LLPayParams params = new Gson().fromJson(response,
				LLRechargeResponse.class).getResult();
		if (params != null) {
			if ("CANCELLED".equals(params.getTimeout())) {
				dismissPayDialog();
				showToast(getString(R.string.txt_order_expired_tips));
			} else {
				String orderInfo = params.getOrderInfo();
				showPayProgress();
				// This activity is passed in as the pay callback, so onSuccess, onFailure and
				// onPending handle the outcome.
				new PayAsyncTask(this, params, this).execute(orderInfo);
			}
		} else {
			showToast(getString(R.string.txt_pay_params_error));
		}
	}

	private void cancelPendingOrder(ApiRequest request) {
		dismissDialog();
		// The cancelled order id is cleared and the pay dialog closed, so a new purchase has to
		// create a new order.
		chargeOrderId = null;
		dismissPayDialog();
	}

	private void handleOrderCreated(ApiRequest request, String response) {
		dismissDialog();
		// The ProductSet attached to the 1048 request in createProductOrder supplies the fee; the
		// order reply is read only for its id and timeout.
		final double payfee = ((ProductSet) request.getData()).getPrice();
		CreaterOrderResult crOrder = new Gson().fromJson(response,
				CreateOrderResponse.class).getResult();
		// Stored for the pay-parameter and cancel requests the dialog can trigger.
		chargeOrderId = crOrder.getChargeOrderId();
		String timeout = crOrder.getTimeout();
		showPayDialog(payfee, null, timeout);
	}

	private void showPayDialog(Double payFee, ArrayList<UserSpaceBalance> lists,
			String timeout) {
		// An existing dialog is shown again unchanged, so the fee and timeout passed here take
		// effect only when a new dialog is built.
		if (payFeeDialog == null) {
			payFeeDialog = new DialogPayFee(ActivityProductSetList.this,
					payFee, timeout, lists, this);
		}
		payFeeDialog.show();
	}

	private void showPayProgress() {
		// Progress calls do nothing when there is no pay dialog.
		if (payFeeDialog != null) {
			payFeeDialog.showPayProgress();
		}
	}

	private void hidePayProgress() {
		if (payFeeDialog != null) {
			payFeeDialog.hidePayProgress();
		}
	}

	private void handleProductListResponse(String response) {
		showContent();
		ArrayList<ProductSet> lists = new Gson().fromJson(response,
				ProductSetListResponse.class).getResult();
		// A null or empty result shows the empty state; otherwise the adapter gets the new list
		// and is told to redraw.
		if (lists == null || lists.isEmpty()) {
			showEmptyWithSub(
					getResources().getDrawable(R.drawable.icon_bad_pop),
					getString(R.string.txt_no_product_set),
					getString(R.string.txt_wait_a_moment));
		} else {
			adapter.setProducts(lists);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorCode,
			String errorMsg, String errorType) {
		super.onRequestError(request, errorCode, errorMsg, errorType);
		// Pay-parameter, order and cancel failures only close the loading dialog and show the
		// message; a list failure switches the screen to its load-failed state.
		switch (request.getRequestId()) {
		case 1043:
			dismissDialog();
			showToast(errorMsg);
			break;
		case 1042:
			dismissDialog();
			showToast(errorMsg);
			break;
		case 1047:
			showLoadFailed();
			showToast(errorMsg);
			break;
		case 1048:
		case 1049:
			dismissDialog();
			showToast(errorMsg);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing wechatPaymentErrorCode reads as -1 and is handled as a failure; only 0 counts
		// as success and clears the order.
		if (intent != null) {
			hidePayProgress();
			String prepayId = intent.getStringExtra("prepayId");
			int resultCode = intent.getIntExtra("wechatPaymentErrorCode", -1);

			if (resultCode == 0) {
				showToast(getString(R.string.toast_pay_success));
				chargeOrderId = null;
				returnToProductSet();
			} else {
				showToast(getString(R.string.toast_pay_fial));
			}
			// The result is reported whether payment succeeded or failed; for example, code 0 is
			// sent as 9000 and -1 as 4000.
			reportWechatPayResult(prepayId, resultCode);
		}
	}

	public void purchaseProductSet(ProductSet item) {
		String isComplete = LLUserDataEngine.getInstance().getUser()
				.getIsComplete();
		// A user whose isComplete flag is "0" goes through ActivityProductSetNotVip first; an OK
		// result carrying a product then starts the order in onActivityResult.
		if ("0".equals(isComplete)) {
			Intent intent = new Intent(ActivityProductSetList.this,
					ActivityProductSetNotVip.class);
			intent.putExtra("campusProductSet", item);
			startActivityForResult(intent, 127);
		} else {
			createProductOrder(item);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without data are ignored.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 127) {
			ProductSet set = (ProductSet) data.getSerializableExtra("campusProductSet");
			createProductOrder(set);
		}
	}
	
	private void createProductOrder(ProductSet item) {
		showLoadingDialog();
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		// Only the product id is sent; the ProductSet itself rides on the ApiRequest so
		// handleOrderCreated can read its price.
		requestParams.add(new BasicNameValuePair("campusProductId",
				String.valueOf(item.getCampusProductId())));
		sendRequest(new ApiRequest(
				1048,
				item),
				"https://member.example:8443/consumer/campusprod/createCampusProductOrder",
				requestParams);
	}

	@Override
	public void onAlipaySelected() {
		requestAlipayParams();
	}

	private void requestAlipayParams() {
		showLoadingDialog();
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		// Uses the order id stored by handleOrderCreated; id 1042 routes the reply to
		// handleAlipayPayParams.
		requestParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1042,
				"https://member.example:8443/consumer/alipay/campusbuy/payparams", requestParams);
	}

	@Override
	public void onWechatSelected() {
		requestWechatParams();
	}

	private void requestWechatParams() {
		showLoadingDialog();
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		// Same as the other pay-parameter request, but id 1043 routes the reply to
		// handleWechatPayParams.
		sendRequest(1043,
				"https://member.example:8443/consumer/wechat/campusbuy/payparams", requestParams);
	}

	@Override
	public void onCancelOrder(DialogPayFee dialog) {
		cancelPayOrder(dialog);
	}

	private void cancelPayOrder(DialogPayFee dialog) {
		showLoadingDialog();
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		// On success, id 1049 leads to cancelPendingOrder.
		sendRequest(new ApiRequest(1049,
				dialog),
				"https://member.example:8443/consumer/campusprod/cancelNewCampusProductOrder", requestParams);
	}

	@Override
	public void onSuccess(LLPayParams mParams, String resultCode) {
		hidePayProgress();
		showToast(getString(R.string.toast_pay_success));
		chargeOrderId = null;
		// Each PayAsyncTask outcome reports its own status: success sends 9000, failure 4000 and
		// pending 8000.
		reportPayResult(mParams, "9000");
		returnToProductSet();
	}

	@Override
	public void onFailure(LLPayParams mParams, String memo) {
		hidePayProgress();
		LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
		// Unlike success and pending, failure keeps chargeOrderId and leaves the pay dialog in
		// place.
		reportPayResult(mParams, "4000");
	}

	@Override
	public void onPayTypeSelected(boolean isLoading) {
	}

	@Override
	public void onPending(LLPayParams mParams, String resultCode) {
		hidePayProgress();
		// A pending result is handled like a success for navigation: the order id is cleared and
		// the screen returns to the product set.
		showToast(getString(R.string.toast_pay_confirming));
		chargeOrderId = null;
		reportPayResult(mParams, "8000");
		returnToProductSet();
	}

	private void returnToProductSet() {
		dismissPayDialog();
		sendSyncUserBroadcast();
		Intent intent = new Intent(ActivityProductSetList.this,
				ActivityProductSet.class);
		// CLEAR_TOP brings an existing ActivityProductSet forward by closing the activities above
		// it, and finish also closes this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	private void sendSyncUserBroadcast() {
		Intent syncUserIntent = new Intent("com.braratra.creater.smartoffice.tenant.ACTION_SYNC_USER_LOGIN_TOKEN");
		// Sent through LocalBroadcastManager, so it reaches receivers only within this app.
		LocalBroadcastManager.getInstance(this).sendBroadcast(syncUserIntent);
	}

	private void dismissPayDialog() {
		// The field is cleared only when the dialog was showing.
		if (payFeeDialog != null && payFeeDialog.isShowing()) {
			payFeeDialog.dismiss();
			payFeeDialog = null;
		}
	}

	private void reportPayResult(LLPayParams mParams, String statusCode) {
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair("orderNo", mParams
				.getOrderNo()));
		requestParams.add(new BasicNameValuePair("orderStatus", statusCode));
		requestParams.add(new BasicNameValuePair("thirdPayType",
				"CAMPUS_PRODUCT"));
		// The status code is also attached as request data under id 1015, which onRequestSuccess
		// does not handle.
		sendRequest(new ApiRequest(
				1015, statusCode),
				"https://member.example:8443/consumer/alipay/appCallback",
				requestParams);
	}

	private void reportWechatPayResult(String prepayId, int errCode) {
		List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
		requestParams.add(new BasicNameValuePair("prepayId", prepayId));
		requestParams.add(new BasicNameValuePair("errCode",
				errCode == 0 ? "9000"
						: "4000"));
		requestParams.add(new BasicNameValuePair("thirdPayType",
				"CAMPUS_PRODUCT"));
		sendRequest(1035,
				"https://member.example:8443/consumer/wechat/appCallback",
				requestParams);
	}

}
