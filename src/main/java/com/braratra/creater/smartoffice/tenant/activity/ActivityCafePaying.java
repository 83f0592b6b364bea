/*
 * Shows the amount owed for time-based use of a space and lets the user pay it. On create it loads
 * the arrears (request 1044) and fills the price rows. Paying either reuses a charge order id,
 * taken from the launching intent or already held in orderId, or creates one (1040), and then
 * opens DialogPayFee. The dialog calls back into onAlipaySelected, onWechatSelected or
 * onCancelOrder, which send 1042, 1043 or 1041; replies return through onRequestSuccess or
 * onRequestError and are routed by request id. Alipay outcomes arrive through the PayCallback
 * methods and WeChat outcomes through onNewIntent; each outcome is reported to the server, and
 * success returns to ActivityTenant.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.space.DialogPayFee;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusArrearInfoResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateCafeOrder;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateCafeOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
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

public class ActivityCafePaying extends LLActivityBase implements DialogPayFee.PayFeeListener,
        PayAsyncTask.PayCallback {

    @Bind(R.id.tv_office_addr)
    TextView mTvCampusAddr;
    @Bind(R.id.tv_use_time)
    TextView mTvCampusUsingTime;
    @Bind(R.id.tv_useable_time)
    TextView mTvCampusUsableTime;
    @Bind(R.id.tv_using_fee)
    TextView mTvCampusUsingFee;
    @Bind(R.id.tv_deduction_fee_detail)
    TextView mTvCampusDeductionFeeDetail;
    @Bind(R.id.tv_deduction_fee)
    TextView mTvCampusDeductionFee;
    @Bind(R.id.tv_campus_pay_fee)
    TextView mTvCampusPayFee;
    @Bind(R.id.ll_usable_product_set_wrapper)
    LinearLayout mLlUsableProductSetWrapper;
    /**
     * Created with no app id; the id only becomes known from the pay parameters, where registerApp
     * is called just before sendReq.
     */
    private IWXAPI wxApi;
    /**
     * Server charge order id. A non-empty value makes toPay reuse it instead of creating a new
     * order. It is cleared after cancel, success or pending, so the next tap creates a fresh
     * order.
     */
    private String orderId;
    /**
     * Built lazily by showPayDialog and reused while non-null; dismissPayDialog nulls it only if
     * it was showing.
     */
    private DialogPayFee payDialog;
    private double payFee;
    /**
     * Read from the launching intent and used when toPay reopens the dialog for an order that
     * already exists.
     */
    private String orderTimeout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any pay reply arrives, since handleWechatPayParams uses it without a
        // null check.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        setContentView(R.layout.activity_cafe_paying_layout);
        initTitleBar();
        loadArrearInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Progress was shown when the request went to WeChat, so it is hidden whatever the
            // outcome.
            hidePayProgress();
            final String prepayId = intent.getStringExtra("prepayId");
            final int wechatPaymentErrorCode = intent.getIntExtra("wechatPaymentErrorCode", -1);
            if (wechatPaymentErrorCode == 0) {
                showToast(getString(R.string.toast_pay_success));
                returnToTenant();
            }
            reportWechatPayResult(prepayId, wechatPaymentErrorCode);
        }
    }

    /**
     * A dialog that is not showing keeps its instance, so a later showPayDialog reuses it.
     */
    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Override
    public void onPayTypeSelected(boolean isLoading) {
    }

    private void loadArrearInfo() {
        showLoading();
        String url = "https://member.example:8443/consumer/timekeeper/getArrearInfo";
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        sendRequest(1044, url, nvpList);
    }

    @Override
    protected void onReload() {
        super.onReload();
        loadArrearInfo();
    }

    private void initTitleBar() {
        setTitleText(getString(R.string.txt_order_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    @OnClick(R.id.tv_pay_cafe)
    public void toPay() {
        if (!TextUtils.isEmpty(orderId)) {
            showPayDialog(payFee, null, orderTimeout);
        } else {
            createTimekeeperOrder();
        }
    }

    private void createTimekeeperOrder() {
        showLoadingDialog();
        String url = "https://member.example:8443/consumer/timekeeper/createTimekeeperPayOnline";
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        sendRequest(1040, url, nvpList);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String responseJson) {
        super.onRequestSuccess(request, responseJson);
        switch (request.getRequestId()) {
            case 1044:
                handleArrearInfo(responseJson);
                break;
            case 1040:
                handleCreateOrder(responseJson);
                break;
            case 1042:
                handleAlipayPayParams(responseJson);
                break;
            case 1043:
                handleWechatPayParams(responseJson);
                break;
            case 1041:
                handleOrderCancelled(request);
                break;
        }
    }

    /**
     * Fills every price row from the arrears reply. getFreeTime() is divided by 60.0 and labelled
     * with the hour string, and the deduction is the price times that figure: price 12 with free
     * time 90 gives 1.5 hours and a deduction of 12 × 90 / 60.0 = 18.
     */
    private void handleArrearInfo(String responseJson) {
        showContent();
        Gson jsonConverter = new Gson();
        CampusArrearInfoResponse result = jsonConverter.fromJson(responseJson, CampusArrearInfoResponse.class);
        CampusArrearInfo info = result.getResult();
        // Keeps the cached user's arrears flag in step with the server reply.
        LLUserDataEngine.getInstance().getUser().setIsArrear(info.getIsArrear());
        payFee = info.getPayFee();
        mTvCampusAddr.setText(info.getSpaceName());
        mTvCampusUsingFee.setText("￥" + info.getApptFee());
        mTvCampusDeductionFeeDetail.setText("￥" + info.getPrice() + "x" + LLUtils.formatTwoDecimals(info.getFreeTime()
                / 60.0) + getString(R.string.txt_hour));
        // Holds the deducted amount, the same price × hours product shown in the detail row.
        double haveFreeMinutes = info.getPrice() * info.getFreeTime() / 60.0;
        mTvCampusDeductionFee.setText("-￥" + LLUtils.formatTwoDecimals(haveFreeMinutes));
        mTvCampusPayFee.setText("￥" + LLUtils.formatTwoDecimals(info.getPayFee()));
        mTvCampusUsingTime.setText(LLUtils.formatDuration(info.getTotalTime(), this));
        mTvCampusUsableTime.setText(LLUtils.formatDuration(info.getTotalFreeTime(), this));
        // The free-time rows are hidden only when freeTime is exactly 0.
        final boolean showFreeSetInfo = info.getFreeTime() != 0;
        mLlUsableProductSetWrapper.setVisibility(showFreeSetInfo ? View.VISIBLE : View.GONE);
        // When the screen was launched with an existing charge order, that id is adopted and the
        // pay dialog opens at once. payFee must already be set, so this runs after the fields are
        // filled. Without the extra, orderId is left unchanged.
        final String holdingOnOrderId = getIntent().getStringExtra("campusOrderId");
        orderTimeout = getIntent().getStringExtra("campusOrderTimeout");
        if (!TextUtils.isEmpty(holdingOnOrderId)) {
            orderId = holdingOnOrderId;
            showPayDialog(payFee, null, orderTimeout);
        }
    }

    /**
     * A PAYED status means nothing is owed, so a thank-you dialog quoting the used time from
     * mTvCampusUsingTime (filled by handleArrearInfo) replaces the pay dialog. Otherwise the new
     * order id is kept and the dialog opens with the server's timeout.
     */
    private void handleCreateOrder(String responseJson) {
        dismissDialog();
        Gson jsonConverter = new Gson();
        CreateCafeOrderResponse response = jsonConverter.fromJson(responseJson, CreateCafeOrderResponse.class);
        CreateCafeOrder result = response.getResult();
        boolean isAPayedOrder = "PAYED".equals(result.getOrderStatus());
        if (isAPayedOrder) {
            DialogConfirmInfomation dialog = new DialogConfirmInfomation(this,
                    getString(R.string.txt_thanks_for_using),
                    getString(R.string.txt_cafe_end_using_tips, mTvCampusUsingTime.getText().toString()),
                    getString(R.string.txt_i_know), R.drawable.win, new CafePayingDialogListener(this));
            dialog.show();
        } else {
            String timeout = result.getTimeout();
            orderId = result.getOrderId();
            showPayDialog(payFee, null, timeout);
        }
    }

    /**
     * A missing result shows an error toast and leaves the pay dialog as it is. A timeout value of
     * CANCELLED means the order expired, so the dialog is closed. Any other value is copied field
     * by field into a PayReq for the WeChat SDK.
     */
    private void handleWechatPayParams(String responseJson) {
        dismissDialog();
        Gson jsonConverter = new Gson();
        LLRechargeResponse result = jsonConverter.fromJson(responseJson, LLRechargeResponse.class);
        LLPayParams params = result.getResult();
        if (params == null) {
            showToast(getString(R.string.txt_pay_params_error));
            return;
        }
        final boolean isTimeout = "CANCELLED".equals(params.getTimeout());
        if (isTimeout) {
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
            req.extData = "fromCampus";
            req.sign = params.getSign();
            // registerApp needs the app id, which only arrives with these parameters, so it runs
            // here right before sendReq.
            wxApi.registerApp(params.getAppid());
            wxApi.sendReq(req);
        }
    }

    /**
     * Makes the same checks as the WeChat path. The order string then goes to PayAsyncTask with
     * this activity as its callback, so the outcome lands in onSuccess, onFailure or onPending
     * with the same params.
     */
    private void handleAlipayPayParams(String responseJson) {
        dismissDialog();
        Gson jsonConverter = new Gson();
        LLRechargeResponse result = jsonConverter.fromJson(responseJson, LLRechargeResponse.class);
        LLPayParams params = result.getResult();
        if (params != null) {
            final boolean isTimeout = "CANCELLED".equals(params.getTimeout());
            if (isTimeout) {
                dismissPayDialog();
                showToast(getString(R.string.txt_order_expired_tips));
            } else {
                showPayProgress();
                String orderInfo = params.getOrderInfo();
                new PayAsyncTask(this, params, this).execute(orderInfo);
            }
        } else {
            showToast(getString(R.string.txt_pay_params_error));
        }
    }

    /**
     * Clearing orderId makes the next toPay create a new order instead of reopening the cancelled
     * one.
     */
    private void handleOrderCancelled(ApiRequest request) {
        dismissDialog();
        orderId = null;
        dismissPayDialog();
    }

    /**
     * fee, balances and timeout are used only when the dialog is first built; while payDialog is
     * non-null, later calls show the existing instance with its original values.
     */
    private void showPayDialog(Double fee, ArrayList<UserSpaceBalance> balances, String timeout) {
        if (payDialog == null) {
            payDialog = new DialogPayFee(this, fee, timeout, balances, this);
        }
        payDialog.show();
    }

    private void showPayProgress() {
        if (payDialog != null) {
            payDialog.showPayProgress();
        }
    }

    private void hidePayProgress() {
        if (payDialog != null) {
            payDialog.hidePayProgress();
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String responseJson, String errorMessage, String errorCode) {
        super.onRequestError(request, responseJson, errorMessage, errorCode);
        switch (request.getRequestId()) {
            case 1040:
            case 1041:
            case 1042:
            case 1043:
                dismissDialog();
                showToast(errorMessage);
                break;
            case 1044:
                showLoadFailed();
                showToast(errorMessage);
                break;
        }
    }

    @Override
    public void onAlipaySelected() {
        requestAlipayTimeoutPay();
    }

    /**
     * Every path that opens the pay dialog assigns orderId first, so the chosen order is sent as
     * chargeOrderId.
     */
    private void requestAlipayTimeoutPay() {
        showLoadingDialog();
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        nvpList.add(new BasicNameValuePair("chargeOrderId", orderId));
        String url = "https://member.example:8443/consumer/alipay/campustimeoutpay/payparams";
        sendRequest(1042, url, nvpList);
    }

    /**
     * Mirrors the Alipay request under id 1043, so the reply goes to handleWechatPayParams.
     */
    private void requestWechatTimeoutPay() {
        showLoadingDialog();
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        nvpList.add(new BasicNameValuePair("chargeOrderId", orderId));
        String url = "https://member.example:8443/consumer/wechat/campustimeoutpay/payparams";
        sendRequest(1043, url, nvpList);
    }

    @Override
    public void onWechatSelected() {
        requestWechatTimeoutPay();
    }

    @Override
    public void onCancelOrder(DialogPayFee payDialog2) {
        cancelTimekeeperOrder(payDialog2);
    }

    /**
     * Id 1041 routes success to handleOrderCancelled; the dialog that asked for cancellation is
     * attached to the request.
     */
    private void cancelTimekeeperOrder(DialogPayFee payDialog2) {
        showLoadingDialog();
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        nvpList.add(new BasicNameValuePair("chargeOrderId", orderId));
        ApiRequest request =
                new ApiRequest(1041, payDialog2);
        String url = "https://member.example:8443/consumer/timekeeper/cancelNewTimekeeperOnline";
        sendRequest(request, url, nvpList);
    }

    @Override
    public void onSuccess(LLPayParams params, String responseJson) {
        hidePayProgress();
        showToast(getString(R.string.toast_pay_success));
        LLUserDataEngine.getInstance().getUser().setIsArrear("0");
        orderId = null;
        reportPayResult(params, "9000");
        returnToTenant();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing ActivityTenant forward and removes activities
     * above it, and finish() closes this screen. The arrears flag is reset here as well, so the
     * WeChat success path in onNewIntent also clears it.
     */
    final void returnToTenant() {
        LLUserDataEngine.getInstance().getUser().setIsArrear("0");
        dismissPayDialog();
        Intent payIntent = new Intent(ActivityCafePaying.this, ActivityTenant.class);
        payIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(payIntent);
        finish();
    }

    @Override
    public void onFailure(LLPayParams params, String responseJson) {
        hidePayProgress();
        LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
        reportPayResult(params, "4000");
    }

    @Override
    public void onPending(LLPayParams params, String responseJson) {
        hidePayProgress();
        showToast(getString(R.string.toast_pay_confirming));
        orderId = null;
        LLUserDataEngine.getInstance().getUser().setIsArrear("0");
        reportPayResult(params, "8000");
        returnToTenant();
    }

    /**
     * Sends the Alipay outcome for the params' order number, with the result code also attached to
     * the request under id 1015.
     */
    private void reportPayResult(LLPayParams params, final String resultCode) {
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        nvpList.add(new BasicNameValuePair("orderNo", params.getOrderNo()));
        nvpList.add(new BasicNameValuePair("orderStatus", resultCode));
        nvpList.add(new BasicNameValuePair("thirdPayType", "TIMEKEEPER"));
        ApiRequest request = new ApiRequest(1015, resultCode);
        String url = "https://member.example:8443/consumer/alipay/appCallback";
        sendRequest(request, url, nvpList);
    }

    /**
     * Maps the WeChat error code to the codes the Alipay path uses: 0 becomes 9000, and anything
     * else, including the -1 default, becomes 4000.
     */
    private void reportWechatPayResult(String prepayId, final int errorCode) {
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        nvpList.add(new BasicNameValuePair("prepayId", prepayId));
        final String resultCode = errorCode == 0 ? "9000" : "4000";
        nvpList.add(new BasicNameValuePair("errCode", resultCode));
        nvpList.add(new BasicNameValuePair("thirdPayType", "TIMEKEEPER"));
        String url = "https://member.example:8443/consumer/wechat/appCallback";
        sendRequest(1035, url, nvpList);
    }

}
