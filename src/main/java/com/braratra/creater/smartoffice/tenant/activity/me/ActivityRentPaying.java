/*
 * Shows the rent detail of one agreement and lets the tenant pay the current period's rent. It
 * loads the detail with request 1064 and renders it into the bound views. Paying runs in steps:
 * create an order (1061), show DialogPayFee, then fetch Alipay (1042) or WeChat (1043) pay params
 * for the stored chargeOrderId and launch the payment. Results arrive through the PayAsyncTask
 * callbacks or onNewIntent; each is reported to the server and, on success or pending, the detail
 * is reloaded. rentDetail, chargeOrderId, payDialog and firstLoad carry state between these steps,
 * and rentDetail must be loaded before paying.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogPayFee;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementRecord;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementRentRecordDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.AgreementRentRecordDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalance;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.RentPayRecordItem;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as the listener for both the pay dialog (method choice, cancel) and the Alipay task
 * (success, failure, pending).
 */
public class ActivityRentPaying extends LLActivityBase implements DialogPayFee.PayFeeListener, PayAsyncTask.PayCallback {

	/**
	 * Filled by ButterKnife.bind in onCreate and nulled again by the binder's unbind.
	 */
	@Bind(R.id.ll_unrent_detail_wrapper) LinearLayout mLlUnrentDetailWrapper;
	@Bind(R.id.rl_space_info_wrapper) RelativeLayout mRlSpaceInfoWrapper;
	@Bind(R.id.iv_expand_or_collapse_indicator) ImageView mIvExpandOrCollapseIndicator;

	@Bind(R.id.ll_rent_records_empty_view_wrapper) LinearLayout mLlEmptyView;
	@Bind(R.id.ll_rent_record_wrapper) LinearLayout mLlRecordWrapper;

	@Bind(R.id.tv_current_space) TextView mTvRentSpace;
	@Bind(R.id.tv_current_units) TextView mTvRentUnits;
	@Bind(R.id.tv_rent_duration) TextView mTvRentDuration;
	@Bind(R.id.tv_rent_desc) TextView mTvRentDesc;
	@Bind(R.id.tv_rent_fee) TextView mTvRentFee;
	@Bind(R.id.tv_rent_payment_desc) TextView mTvRentPaymentDesc;

	@Bind(R.id.ll_delay_fee_wrapper) LinearLayout mLlDelayFee;
	@Bind(R.id.tv_delay_fee_detail) TextView mTvDelayFeeDetail;

	/**
	 * Last loaded detail, null until the first 1064 success. toPayRent, the order request and
	 * handleCreateOrderResponse all read its agreement info.
	 */
	private AgreementRentRecordDetail rentDetail;

	private IWXAPI wxApi;	// 微信支付
	/**
	 * Set from the created order and sent with both pay-param requests and the cancel request. It
	 * is cleared on success, pending or cancel but kept on failure, so a retry from the same
	 * dialog reuses the order.
	 */
	private String chargeOrderId;
	/**
	 * Chooses between the full-page loading state and a loading dialog, and tells onRequestError
	 * whether to show the load-failed page. It becomes false after the first successful detail
	 * load.
	 */
	private boolean firstLoad = true;	// 是否是第一次加载
	/**
	 * Created lazily by showPayDialog and reused afterwards. It is set back to null only by
	 * dismissPayDialog.
	 */
	private DialogPayFee payDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created without an app id; handleWechatParams registers the app id that the server
		// returns before each request is sent.
		wxApi = WXAPIFactory.createWXAPI(this, null);
		setContentView(R.layout.activity_rent_paying_layout);

		ButterKnife.bind(this);
		initViews();
		// The id may be absent on launch. requestAgreementRecordDetail then sends no agreementId
		// parameter.
		String agreementId = getIntent().getStringExtra("agreementId");
		requestAgreementRecordDetail(agreementId);
	}

	@Override
	protected void onReload() {
		super.onReload();
		// Re-reads the intent extra, which onActivityResult overwrites, so a reload fetches the
		// agreement chosen most recently.
		String agreementId = getIntent().getStringExtra("agreementId");
		requestAgreementRecordDetail(agreementId);
	}

	private void requestAgreementRecordDetail(String agreementId) {
		if (firstLoad) {
			showLoading();
		} else {
			showLoadingDialog();
		}
		List<BasicNameValuePair> postParams = new ArrayList<>();
		// A null or empty id is left out of the post body, yet it is still attached to the
		// ApiRequest.
		if (!TextUtils.isEmpty(agreementId)) {
			postParams.add(new BasicNameValuePair("agreementId", agreementId));
		}
		// Request id 1064 routes the response to handleAgreementRentRecordDetailResponse and any
		// error to the first branch of onRequestError.
		sendRequest(new ApiRequest(1064, agreementId),
				"https://tenant-api.example:8443/consumer/agreement/selectAgreementRecordDetail", postParams);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			// Every non-null new intent is treated as a payment return. The dialog's progress is
			// hidden first, whatever the outcome.
			onPayReturned();
			String prepayId = intent.getStringExtra("prepayId");
			// A missing error code defaults to -1, which falls into the failure branch.
			int errorCode = intent.getIntExtra("wechatPaymentErrorCode", -1);
			if (errorCode == 0) {
				showToast(getString(R.string.toast_pay_success));
				chargeOrderId = null;
				reloadRentRecord();
			} else {
				showToast(getString(R.string.toast_pay_fial));
			}
			// Reported for both outcomes. Code 0 maps to "9000"; any other value maps to "4000".
			reportWechatPayResult(prepayId, errorCode);
		}
	}

	// 关闭支付弹窗并重新加载
	private void reloadRentRecord() {
		dismissPayDialog();
		// 重新加载交易记录列表
		String agreementId = getIntent().getStringExtra("agreementId");
		requestAgreementRecordDetail(agreementId);
	}

	// 关闭支付弹窗
	private void dismissPayDialog() {
		// A dialog that exists but is not showing is kept, and showPayDialog reshows that same
		// instance.
		if (payDialog != null && payDialog.isShowing()) {
			payDialog.dismiss();
			payDialog = null;
		}
	}

	private void initViews() {
		setTitleText(getString(R.string.title_rent_paying));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
	}

	@OnClick(R.id.rl_space_info_wrapper)	// 切换协议
	public void toSwitchAgreement() {
		Intent intent = new Intent(ActivityRentPaying.this, ActivityChooseAgreement.class);
		intent.putExtra("bAdminAgreement", true);
		if (rentDetail != null && rentDetail.getAgreementInfo() != null) {
			intent.putExtra("agreementId", rentDetail.getAgreementInfo().getAgreementId());
		}
		// Request code 136 is the one onActivityResult handles. The current agreement id is passed
		// along when a detail has been loaded.
		startActivityForResult(intent, 136);
	}

	@OnClick(R.id.iv_expand_or_collapse_indicator)	// 展开/收起未缴费的交易记录详情
	public void toExpandOrCollapse() {
		// The icon is chosen after the toggle from the new visibility, so an expanded section
		// shows the up arrow.
		mLlUnrentDetailWrapper.setVisibility(mLlUnrentDetailWrapper.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		mIvExpandOrCollapseIndicator.setImageResource(mLlUnrentDetailWrapper.getVisibility() == View.VISIBLE ?
				R.drawable.icon_goldarrow_list_up : R.drawable.icon_goldarrow_list_down);	// 更改收起或展开的图标
	}

	@OnClick(R.id.tv_rent_pay)	// 支付本期租金
	public void toPayRent() {
		// "0" means already paid, the same reading as the status text in the detail handler. Any
		// other value, including null, goes on to create an order.
		if ("0".equals(rentDetail.getAgreementInfo().getIsPayRentAmt())) {
			showToast(getString(R.string.txt_current_rent_has_paid));
		} else {
			requestCreateRentRoomPayAmtOrder();
		}
	}

	private void requestCreateRentRoomPayAmtOrder() {
		showLoadingDialog();
		List<BasicNameValuePair> postParams = new ArrayList<>();
		// The server-side agreement id from the loaded detail is sent, not the intent extra.
		postParams.add(new BasicNameValuePair("agreementId", String.valueOf(rentDetail.getAgreementInfo().getAgreementId())));
		sendRequest(1061, "https://tenant-api.example:8443/consumer/rentroom/createRentRoomPayAmtOrder", postParams);
	}

	private void requestAlipayParams() {
		// 请求支付宝支付参数
		showLoadingDialog();
		List<BasicNameValuePair> postParams = new ArrayList<>();
		// Uses the order id stored by handleCreateOrderResponse.
		postParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1042, "https://tenant-api.example:8443/consumer/alipay/rentroomRecord/payparams", postParams);
	}

	private void requestWechatParams() {
		// 请求微信支付参数
		showLoadingDialog();
		List<BasicNameValuePair> postParams = new ArrayList<>();
		postParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		sendRequest(1043, "https://tenant-api.example:8443/consumer/wechat/rentroomRecord/payparams", postParams);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String response) {
		super.onRequestSuccess(request, response);
		// Only these five ids are handled here. The result reports 1015 and 1035 reach only the
		// superclass.
		switch (request.getRequestId()) {
			case 1042:
				handleAlipayParams(response);
				break;
			case 1043:
				handleWechatParams(response);
				break;
			case 1076:
				handleCancelRentOrderResponse(request);
				break;
			case 1064:
				handleAgreementRentRecordDetailResponse(response);
				break;
			case 1061:
				handleCreateOrderResponse(response);
				break;
		}
	}

	private void handleCancelRentOrderResponse(ApiRequest request) {
		dismissDialog();
		// Clearing the id means the next pay tap creates a fresh order.
		chargeOrderId = null;
		dismissPayDialog();
	}

	private void handleAgreementRentRecordDetailResponse(String response) {
		showContent();
		dismissDialog();
		// After the first success, later reloads use the loading dialog instead of the full-page
		// state.
		firstLoad = false;
		AgreementRentRecordDetailResponse detailResponse = new Gson().fromJson(response, AgreementRentRecordDetailResponse.class);
		rentDetail = detailResponse.getResult();

		ArrayList<AgreementRecord> rentRecords = rentDetail.getRecords();
		// Old rows are removed first so a reload replaces the list instead of appending to it.
		mLlRecordWrapper.removeAllViews();
		if (rentRecords == null || rentRecords.isEmpty()) {
			mLlEmptyView.setVisibility(View.VISIBLE);
		} else {
			mLlEmptyView.setVisibility(View.GONE);
			for (AgreementRecord record : rentRecords) {
				mLlRecordWrapper.addView(new RentPayRecordItem(ActivityRentPaying.this, record));
			}
		}

		// 初始化租赁详情
		AgreementInfo agreementDetail = rentDetail.getAgreementInfo();
		mTvRentSpace.setText(agreementDetail.getSpaceGroupName());	// 所在空间
		ArrayList<String> rooms = agreementDetail.getRentRooms();
		// Example: rooms ["A1", "B2"] give the label text followed by "A1 B2 ", with a trailing
		// space. A null or empty list leaves only the label.
		StringBuilder roomString = new StringBuilder(getString(R.string.txt_rent_units));
		if (rooms != null && !rooms.isEmpty()) {
			for (String roomName : rooms) {
				roomString.append(roomName).append(" ");
			}
		}
		mTvRentUnits.setText(roomString.toString());	// 房间号

		// 初始化租金费用显示
		mTvRentFee.setText("\uffe5" + LLUtils.formatTwoDecimals(agreementDetail.getPayAmt()));	// 本次租金支付金额

		String paymentStatus = getString("0".equals(agreementDetail.getIsPayRentAmt()) ? // 是否已缴费
				R.string.txt_rent_has_paid : R.string.txt_rent_unpaid);
		// Produces "start~end" in yyyy.MM.dd form, followed directly by the paid or unpaid text.
		mTvRentPaymentDesc.setText(LLUtils.formatTime(agreementDetail.getCurStartTime(), "yyyy.MM.dd") + "~"
				+ LLUtils.formatTime(agreementDetail.getCurEndTime(), "yyyy.MM.dd") + paymentStatus);

		// INVISIBLE keeps the row's space in the layout. The detail text is set even when the fee
		// is zero.
		mLlDelayFee.setVisibility(agreementDetail.getDelayFee() > 0 ? View.VISIBLE : View.INVISIBLE);	// 延期费
		mTvDelayFeeDetail.setText(getString(R.string.txt_delay_fee_desc, LLUtils.formatTwoDecimals(agreementDetail.getDelayFee())));

		// 初始化租赁时间详情显示
		String startTime = LLUtils.formatTime(agreementDetail.getRentStartTime(), "yyyy.MM.dd");
		String endTime = LLUtils.formatTime(agreementDetail.getRentEndTime(), "yyyy.MM.dd");
		mTvRentDuration.setText(getString(R.string.txt_rent_time_label) + startTime + "~" + endTime);

		// 租赁描述显示
		String rentDesc = String.format(getString(R.string.txt_rent_desc),
				String.valueOf(agreementDetail.getPeriodNum()), String.valueOf(agreementDetail.getPledgeNum()),
				String.valueOf(agreementDetail.getOnePeriodPayAmt()));
		// Only "MONTH" picks the month suffix; any other period type, including null, shows the
		// week suffix.
		String rentPeriod = getString("MONTH".equals(agreementDetail.getPeriodType()) ?
				R.string.txt_period_type_month : R.string.txt_period_type_week);
		mTvRentDesc.setText(rentDesc + rentPeriod);
	}

	private void handleCreateOrderResponse(String response) {
		dismissDialog();
		CreateOrderResponse orderResponse = new Gson().fromJson(response, CreateOrderResponse.class);
		CreaterOrderResult orderResult = orderResponse.getResult();
		// Stores the order id used by the later pay-param and cancel requests.
		chargeOrderId = orderResult.getChargeOrderId();
		String timeout = orderResult.getTimeout();
		// The amount comes from the loaded detail, not from the order response. No balances are
		// passed, and the server's timeout string goes to the dialog.
		showPayDialog(Double.valueOf(rentDetail.getAgreementInfo().getPayAmt()), null, timeout);
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorType, String title, String message) {
		super.onRequestError(request, errorType, title, message);
		switch (request.getRequestId()) {
			case 1064:
				if (firstLoad) {
					// On the first load the page switches to its failed state. Later loads only
					// close the dialog and leave the old content on screen.
					showLoadFailed();
				} else {
					dismissDialog();
				}
				showToast(title);
				break;
			case 1043:
			case 1042:
			case 1061:
				dismissDialog();
				showToast(title);
				break;
			case 1076:
				dismissDialog();
				showToast(title);
				break;
		}
	}

	private void handleAlipayParams(String response) {
		dismissDialog();
		LLRechargeResponse rechargeResponse = new Gson().fromJson(response, LLRechargeResponse.class);
		LLPayParams payParams = rechargeResponse.getResult();
		if (payParams != null) {
			// A timeout value of "CANCELLED" means the order has expired: the dialog closes and no
			// payment starts.
			if ("CANCELLED".equals(payParams.getTimeout())) {
				dismissPayDialog();
				showToast(getString(R.string.txt_order_expired_tips));
			} else {
				onPayStarted();
				final String pParams = payParams.getOrderInfo();
				// The task receives both the params and the order info string. Its outcome comes
				// back through onSuccess, onFailure or onPending.
				new PayAsyncTask(this, payParams, this).execute(pParams);
			}
		} else {
			showToast(getString(R.string.txt_pay_params_error));
		}
	}

	private void showPayDialog(Double totalFee, ArrayList<UserSpaceBalance> balances, String timeout) {
		// The amount and timeout are used only when the dialog is created; an existing dialog is
		// reshown as it is.
		if (payDialog == null) {
			payDialog = new DialogPayFee(this, totalFee, timeout, balances, this);
		}
		payDialog.show();
	}

	private void onPayStarted() {
		if (payDialog != null) {
			payDialog.showPayProgress();
		}
	}

	private void onPayReturned() {
		if (payDialog != null) {
			payDialog.hidePayProgress();
		}
	}

	private void handleWechatParams(String response) {
		dismissDialog();
		LLRechargeResponse rechargeResponse = new Gson().fromJson(response, LLRechargeResponse.class);
		LLPayParams payParams = rechargeResponse.getResult();
		if (payParams == null) {
			showToast(getString(R.string.txt_pay_params_error));
			return;
		}
		if ("CANCELLED".equals(payParams.getTimeout())) {
			dismissPayDialog();
			showToast(getString(R.string.txt_order_expired_tips));
		} else {
			onPayStarted();
			PayReq req = new PayReq();
			req.appId = payParams.getAppid();
			req.partnerId = payParams.getPartnerid();
			req.prepayId = payParams.getPrepayid();
			req.packageValue = payParams.getPackageName();
			req.nonceStr = payParams.getNoncestr();
			req.timeStamp = payParams.getTimestamp();
			// extData tags the request with "fromRentPaying". The result is read back in
			// onNewIntent.
			req.extData = "fromRentPaying";
			req.sign = payParams.getSign();
			// Registration uses the app id from the server params and must come before sendReq.
			wxApi.registerApp(payParams.getAppid());
			wxApi.sendReq(req);
		}
	}

	@Override
	public void onAlipaySelected() {
		// 使用支付宝支付
		requestAlipayParams();
	}

	@Override
	public void onWechatSelected() {
		// 使用微信支付
		requestWechatParams();
	}

	@Override
	public void onCancelOrder(DialogPayFee fee) {
		cancelPendingRentPayment(fee);
	}

	private void cancelPendingRentPayment(DialogPayFee fee) {
		showLoadingDialog();
		// 取消待支付订单,传递该取消充值的来源以便做对应操作
		List<BasicNameValuePair> postParams = new ArrayList<>();
		postParams.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
		// The dialog travels inside the ApiRequest, and id 1076 routes the success to
		// handleCancelRentOrderResponse.
		sendRequest(new ApiRequest(1076, fee),
				"https://tenant-api.example:8443/consumer/rentroom/cancelNewPayRentAmtRecord", postParams);
	}

	@Override
	public void onSuccess(LLPayParams orderInfo, String result) {
		// 支付成功
		onPayReturned();
		// Success and pending clear the order id and reload the detail, which closes the dialog.
		// Failure keeps both, so the user can pick a pay method again.
		showToast(getString(R.string.toast_pay_success));
		chargeOrderId = null;
		// Status codes sent to the server: "9000" for success, "4000" for failure, "8000" for
		// pending.
		reportPayResult(orderInfo, "9000");
		reloadRentRecord();
	}

	@Override
	public void onFailure(LLPayParams orderInfo, String result) {
		// 支付失败
		onPayReturned();
		LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
		reportPayResult(orderInfo, "4000");
	}

	@Override
	public void onPending(LLPayParams orderInfo, String result) {
		// 等待确认
		onPayReturned();
		showToast(getString(R.string.toast_pay_confirming));
		chargeOrderId = null;
		reportPayResult(orderInfo, "8000");
		reloadRentRecord();
	}

	private void reportWechatPayResult(String prepayId, int errorCode) {
		List<BasicNameValuePair> postParams = new ArrayList<>();
		postParams.add(new BasicNameValuePair("prepayId", prepayId));
		postParams.add(new BasicNameValuePair("errCode", errorCode == 0 ? "9000" : "4000"));
		postParams.add(new BasicNameValuePair("thirdPayType", "RENTROOM_RECORD"));
		// Uses the prepay id from the returning intent, which may be null if the intent lacked
		// that extra.
		sendRequest(1035, "https://tenant-api.example:8443/consumer/wechat/appCallback", postParams);
	}

	private void reportPayResult(LLPayParams alipayParams, final String orderStatus) {
		List<BasicNameValuePair> postParams = new ArrayList<>();
		// Reports by the orderNo in the returned params. The status string also travels inside
		// ApiRequest 1015.
		postParams.add(new BasicNameValuePair("orderNo", alipayParams.getOrderNo()));
		postParams.add(new BasicNameValuePair("orderStatus", orderStatus));
		postParams.add(new BasicNameValuePair("thirdPayType", "RENTROOM_RECORD"));
		sendRequest(new ApiRequest(1015, orderStatus),
				"https://tenant-api.example:8443/consumer/alipay/appCallback", postParams);
	}

	@Override
	public void onPayTypeSelected(boolean isLoading) {
		// 无需处理
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without data are ignored, so the current agreement stays
		// loaded.
		if (Activity.RESULT_OK != resultCode || data == null) {
			return;
		}
		switch (requestCode) {
			case 136:
				// 重新加载交易记录详情
				getIntent().putExtra("agreementId", data.getStringExtra("agreementId"));
				requestAgreementRecordDetail(data.getStringExtra("agreementId"));
				break;
		}
	}
}
