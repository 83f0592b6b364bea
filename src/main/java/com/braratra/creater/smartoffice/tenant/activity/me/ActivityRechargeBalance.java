/*
 * Runs a two-stage balance top-up. toRecharge checks the amount and asks the server (request 1095)
 * to create a deposit order. handleCreateDepositResponse then requests payment parameters for the
 * chosen channel (1096 or 1097). WeChat parameters become a PayReq sent through the WeChat SDK,
 * and the outcome arrives later through onNewIntent. The other parameters go to PayAsyncTask,
 * which calls back onSuccess, onFailure or onPending. Each outcome is reported to the server, and
 * the selected flags of the two channel views decide the route at both stages.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityRechargeBalance extends LLActivityBase 
	implements PayAsyncTask.PayCallback{

	/**
	 * The selected state of this view and mCbRechargeWechat marks the chosen channel. Once
	 * initViews has run, alipay() and wechat() keep exactly one of them selected.
	 */
	@Bind(R.id.cb_recharge_alipay)
	View mCbRechargeAlipay;
	@Bind(R.id.cb_recharge_wechat)
	View mCbRechargeWechat;
	@Bind(R.id.rl_recharge_alipay_wrapper)
	RelativeLayout mRlRechargeAlipayWrapper;
	@Bind(R.id.rl_recharge_wechat_wrapper)
	RelativeLayout mRlRechargeWechatWrapper;
	@Bind(R.id.et_recharge_amt)
	LLEditText mEtRechargeAmt;
	@Bind(R.id.btn_recharge)
	Button mBtnRecharge;

	/**
	 * Created without an app id in onCreate. handleWechatPayParams registers the id from the
	 * server parameters just before each send.
	 */
	private IWXAPI wxApi;
	
	/**
	 * Read from the launching intent's extras. It is null when the extra is absent, and it is sent
	 * with every deposit-order request.
	 */
	private String agreementId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, null);
		setContentView(R.layout.activity_recharge_balance_layout);
		initViews();
		readExtras();
	}

	private void readExtras() {
		Intent data = getIntent();
		agreementId = data.getStringExtra("agreementId");
		
	}

	/**
	 * Receives the WeChat payment outcome as extras. A missing error code defaults to -1 and
	 * counts as failure. Only 0 navigates back, and the result is reported in both cases.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(intent != null) {
			// Re-enabled here because debounceRechargeButton disabled it before the SDK call.
			mBtnRecharge.setEnabled(true);
			String prepayId = intent.getStringExtra("prepayId");
			int errorCode = intent.getIntExtra("wechatPaymentErrorCode", -1);
			if (errorCode == 0) {
				showToast(getString(R.string.toast_pay_success));
				backToMyAccount();
			} else {
				showToast(getString(R.string.toast_pay_fial));
			}
			reportWechatPayResult(prepayId, errorCode);
		}
	}
	
	private void initViews() {
		setTitleText(getString(R.string.title_recharge));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		// Sets the default channel. With neither view selected, handleCreateDepositResponse would
		// still take the non-WeChat branch.
		mCbRechargeAlipay.setSelected(true);
		mEtRechargeAmt.getEditText().setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		mEtRechargeAmt.setInputType(EditorInfo.TYPE_CLASS_NUMBER|EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
	}
	
	/**
	 * Only checks that the text parses as a double: "12.5" passes, while "" throws and shows the
	 * invalid-fee toast. The parsed value is discarded and the raw text is sent as payAmt.
	 */
	@OnClick(R.id.btn_recharge)
	public void toRecharge() {
		// The WeChat route is refused here, before any order is created, when the installed app
		// reports a level below the threshold.
		if(mCbRechargeWechat.isSelected()){
			int wxSdkVersion = wxApi.getWXAppSupportAPI();
			// minimum WeChat API level that supports payment
			boolean isSupportedPay = wxSdkVersion >= 570425345;
			if (!isSupportedPay) {
				showToast(getString(R.string.txt_not_support_wechat_pay_tips));
				return;
			}
		}
		String fee = mEtRechargeAmt.getContent();
		try {
			Double.parseDouble(fee);
			// Disabling the button first stops repeated taps from creating a second deposit order.
			// onRequestError re-enables it on failure.
			debounceRechargeButton();
			showLoadingDialog();
			List<NameValuePair> mParams = new ArrayList<NameValuePair>();
			mParams.add(new BasicNameValuePair("agreementId", agreementId));
			mParams.add(new BasicNameValuePair("payAmt", fee));
			sendRequest(1095, "https://api.example:8443/consumer/agreementBalance/createDeposit", mParams);
		} catch (NumberFormatException e) {
			showToast(getString(R.string.txt_invalidate_fee));
		}
	}

	/**
	 * Disables the button and posts RechargeButtonEnablerTask to the button's queue to run after
	 * 3000 ms.
	 */
	private void debounceRechargeButton() {
		mBtnRecharge.setEnabled(false);
		mBtnRecharge.postDelayed(new RechargeButtonEnablerTask(this), 3000);
	}
	
	@OnClick(R.id.cb_recharge_alipay)
	public void alipay() {
		if(!mCbRechargeAlipay.isSelected()) {
			mCbRechargeAlipay.setSelected(true);
			mCbRechargeWechat.setSelected(false);
		}
	}
	
	@OnClick(R.id.cb_recharge_wechat)
	public void wechat() {
		if(!mCbRechargeWechat.isSelected()) {
			mCbRechargeAlipay.setSelected(false);
			mCbRechargeWechat.setSelected(true);
		}
	}
	
	/**
	 * Dispatches by request id. The report requests 1035 and 1015 have no case here.
	 */
	@Override
	protected void onRequestSuccess(ApiRequest request, String result) {
		super.onRequestSuccess(request, result);
		switch (request.getRequestId()) {
		case 1095:
			handleCreateDepositResponse(result);
			break;
		case 1096:
			handleWechatPayParams(result);
			break;
		case 1097:
			handleAlipayPayParams(result);
			break;
		}
	}
	
	/**
	 * The channel flag is read again at response time, not taken from the moment toRecharge ran.
	 */
	private void handleCreateDepositResponse(String result){
		dismissDialog();
		// 创建充值订单
		Gson gson = new Gson();
		CreateOrderResponse orderResp = gson.fromJson(result, CreateOrderResponse.class);
		CreaterOrderResult order = orderResp.getResult();
		String chargeOrderId = order.getChargeOrderId();
		order.getTimeout();
		if (mCbRechargeWechat.isSelected()) {
			requestWechatPayParams(chargeOrderId);
		} else {
			requestAlipayPayParams(chargeOrderId);
		}
	}
	
	private void handleWechatPayParams(String result) {
		dismissDialog();
		Gson gson = new Gson();
		LLRechargeResponse resp = gson.fromJson(result, LLRechargeResponse.class);
		LLPayParams payParams = resp.getResult();
		// A null result and a timeout field equal to "CANCELLED" both stop the flow with a toast
		// before any SDK call.
		if (payParams == null) {
			showToast(getString(R.string.txt_pay_params_error));
			return;
		}
		if ("CANCELLED".equals(payParams.getTimeout())) {
			showToast(getString(R.string.txt_order_expired_tips));
			return;
		}
		// 解析支付参数
		debounceRechargeButton();
		PayReq req = new PayReq();
		req.appId = payParams.getAppid();
		req.partnerId = payParams.getPartnerid();
		req.prepayId = payParams.getPrepayid();
		req.packageValue = payParams.getPackageName();
		req.nonceStr = payParams.getNoncestr();
		req.timeStamp = payParams.getTimestamp();
		req.extData = "fromRechargeBalance";
		req.sign = payParams.getSign();
		// Registers the app id from the server before sending, since wxApi was created with none.
		wxApi.registerApp(payParams.getAppid());
		wxApi.sendReq(req);
	}
	
	private void handleAlipayPayParams(String result) {
		dismissDialog();
		// 解析支付参数
		Gson gson = new Gson();
		LLRechargeResponse resp = gson.fromJson(result, LLRechargeResponse.class);
		LLPayParams payParams = resp.getResult();
		if (payParams != null) {
			if ("CANCELLED".equals(payParams.getTimeout())) {
				showToast(getString(R.string.txt_order_expired_tips));
				return;
			}
			// PayAsyncTask executes with orderInfo. payParams is passed too, so its callbacks can
			// hand it back for reporting.
			String ori = payParams.getOrderInfo();
			debounceRechargeButton();
			// 调用支付控件
			new PayAsyncTask(this, payParams, this).execute(ori);
		} else {
			showToast(getString(R.string.txt_pay_params_error));
		}
	}
	
	private void requestAlipayPayParams(String chargeOrderId) {
		showLoadingDialog();
		List<NameValuePair> mParams = new ArrayList<NameValuePair>();
		mParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1097, "https://api.example:8443/consumer/alipay/balanceDeposit/payparams", mParams);
	}
 
	private void requestWechatPayParams(String chargeOrderId) {
		showLoadingDialog();
		List<NameValuePair> mParams = new ArrayList<NameValuePair>();
		mParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1096, "https://api.example:8443/consumer/wechat/balanceDeposit/payparams", mParams);
	}
	
	
	/**
	 * All three order and parameter requests fail the same way: the loading dialog closes, the
	 * server message shows, and the button is re-enabled for a retry.
	 */
	@Override
	protected void onRequestError(ApiRequest request, String statusCode,
			String msg, String errorMsg) {
		super.onRequestError(request, statusCode, msg, errorMsg);
		switch (request.getRequestId()) {
		case 1095:
			dismissDialog();
			showToast(msg);
			mBtnRecharge.setEnabled(true);
			break;
		case 1096:
			dismissDialog();
			showToast(msg);
			mBtnRecharge.setEnabled(true);
			break;
		case 1097:
			dismissDialog();
			showToast(msg);
			mBtnRecharge.setEnabled(true);
			break;
		}
	}

	/**
	 * Reports "9000". onFailure reports "4000" and onPending reports "8000", and
	 * reportWechatPayResult uses the same first two codes.
	 */
	@Override
	public void onSuccess(LLPayParams payParams, String successMsg) {
		mBtnRecharge.setEnabled(true);
		showToast(getString(R.string.toast_pay_success));
		reportPayResult(payParams, "9000");
		backToMyAccount();
	}

	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, an ActivityMyAccount already in the task comes forward and the
	 * activities above it, this one included, are finished.
	 */
	private void backToMyAccount() {
		Intent backIntent = new Intent(this, ActivityMyAccount.class);
		backIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backIntent);
	}

	@Override
	public void onFailure(LLPayParams payParams, String failCode) {
		mBtnRecharge.setEnabled(true);
		LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
		reportPayResult(payParams, "4000");
	}

	/**
	 * A pending payment navigates back like a success but shows the confirming toast.
	 */
	@Override
	public void onPending(LLPayParams payParams, String pendingCode) {
		mBtnRecharge.setEnabled(true);
		showToast(getString(R.string.toast_pay_confirming));
		reportPayResult(payParams, "8000");
		backToMyAccount();
	}
	
	private void reportWechatPayResult(String prepayId, int errorCode) {
		List<NameValuePair> mParams = new ArrayList<NameValuePair>();
		mParams.add(new BasicNameValuePair("prepayId", prepayId));
		// For example, errorCode 0 sends "9000", while -1 from a missing extra, or any other code,
		// sends "4000".
		mParams.add(new BasicNameValuePair("errCode", errorCode == 0 ? "9000" : "4000"));
		mParams.add(new BasicNameValuePair("thirdPayType", "BALANCE_DEPOSIT"));
		sendRequest(1035, "https://api.example:8443/consumer/wechat/appCallback", mParams);
	}
	
	private void reportPayResult(LLPayParams payParams, String payCode) {
		List<NameValuePair> mParams = new ArrayList<NameValuePair>();
		mParams.add(new BasicNameValuePair("orderNo", payParams.getOrderNo()));
		mParams.add(new BasicNameValuePair("orderStatus", payCode));
		mParams.add(new BasicNameValuePair("thirdPayType", "BALANCE_DEPOSIT"));
		// The pay code goes into the ApiRequest itself as well as into the orderStatus parameter.
		sendRequest(new ApiRequest(1015, payCode), "https://api.example:8443/consumer/alipay/appCallback", mParams);
	}
}
