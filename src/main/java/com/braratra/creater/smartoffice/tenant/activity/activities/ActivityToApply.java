/*
 * Runs the sign-up screen for an event: it prefills the user's name, company and mobile from the
 * server, shows price and attendee count from the event passed in the intent, then submits the
 * form and, for a charged event, drives payment. Every network call goes through sendRequest with
 * a numeric id, and onRequestSuccess and onRequestError switch on that id to continue the chain:
 * 1086 loads the profile, 1144 joins the event, 1033 or 1034 fetch payment parameters, and 1147
 * cancels the appointment. The charge order id travels between these steps as the tag of
 * mTvPayTypeLabel. A payment ends in showApplySuccess, or in a cancel request plus a toast.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfoResponse;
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

public class ActivityToApply extends LLActivityBase implements DialogConfirmInfomation.ConfirmInfomationListener, PayAsyncTask.PayCallback {

    /**
     * Event details, read from the intent extra activityObj only once request 1086 succeeds; the
     * fee, join and confirm steps read it from then on.
     */
    private AvailableActivity activity;

    @Bind(R.id.et_your_name)
    LLEditText mEtYourName;

    @Bind(R.id.et_phone_num)
    LLEditText mEtPhoneNum;

    @Bind(R.id.et_company_name)
    LLEditText mEtCompanyName;

    @Bind(R.id.tv_pricce)
    TextView mTvPrice;

    @Bind(R.id.fl_price_wrapper)
    FrameLayout mFlPriceWrapper;


    @Bind(R.id.rl_join_num_wrapper)
    RelativeLayout mRlJoinNumWrapper;

    @Bind(R.id.line_price)
    View mLinePrice;

    @Bind(R.id.line_join_num)
    View mLineJoinNum;

    @Bind(R.id.tv_pay_type_label)
    TextView mTvPayTypeLabel;

    @Bind(R.id.rl_alipay_wrapper)
    RelativeLayout mRlAlipayWrapper;

    @Bind(R.id.rl_pay_wechat_wrapper)
    RelativeLayout mRlPayWechatWrapper;

    @Bind(R.id.tv_join_num)
    TextView mTvJoinNum;

    @Bind(R.id.fl_pay_wrapper)
    FrameLayout mFlPayWrapper;

    @Bind(R.id.cb_pay_wechat)
    TextView mCbPayWechat;

    @Bind(R.id.cb_alipay)
    TextView mCbAlipay;

    @Bind(R.id.tv_pay_fee)
    TextView mTvPayFee;

    @Bind(R.id.tv_sumbit)
    TextView mTvSumbit;

    /**
     * Attendee count sent with the join request; it starts at 1, reduce puts it back to 1 whenever
     * it would drop below, and add caps it at maxJoinNum.
     */
    private int joinNum = 1;

    /**
     * Per-application attendee limit taken from getOnceMaxNum in showUserInfo; below 2 the count
     * row is hidden.
     */
    private int maxJoinNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat handle is created with a null app id; handleWechatPayParams registers the
        // real id from the payment parameters just before sending a request.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        setContentView(R.layout.activity_to_apply);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_to_apply));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        setTranslucentStatusBar();

        mEtPhoneNum.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The form stays unfilled until this profile request returns and showUserInfo runs.
        requestResourceUserCert();
    }

    private void requestResourceUserCert() {
        // showLoading puts the screen into its loading state rather than a dialog; on failure
        // onRequestError calls showLoadFailed, and onReload repeats this request.
        showLoading();
        List<NameValuePair> parameters = new ArrayList<>();
        sendRequest(1086, "https://member.tenant-api.example:8443/consumer/user/selectResourceUserCert", parameters);

    }

    @Override
    protected void onReload() {
        requestResourceUserCert();
    }


    /**
     * The two pay options act as a radio pair, submit and pay both start the join request, and add
     * and reduce change joinNum and refresh the fee.
     */
    @OnClick({R.id.cb_pay_wechat, R.id.cb_alipay, R.id.tv_sumbit, R.id.iv_add, R.id.iv_reduce, R.id.tv_to_pay})
    void onApply(View view) {
        switch (view.getId()) {
            case R.id.cb_pay_wechat:
                // Tapping the already-selected option does nothing; otherwise the other option is
                // cleared, so at most one stays selected.
                if (!mCbPayWechat.isSelected()) {
                    mCbPayWechat.setSelected(true);
                    mCbAlipay.setSelected(false);
                }

                break;

            case R.id.cb_alipay:
                if (!mCbAlipay.isSelected()) {
                    mCbAlipay.setSelected(true);
                    mCbPayWechat.setSelected(false);
                }
                break;

            case R.id.tv_sumbit:
            case R.id.tv_to_pay:


                requestJoinEvent();
                break;

            case R.id.iv_add:
                // Example: with maxJoinNum 3 and joinNum 3, add makes 4, which is reset to 3 with
                // a toast, leaving the count text and fee unchanged.
                joinNum++;
                if (joinNum > maxJoinNum) {
                    joinNum = maxJoinNum;
                    showToast(getString(R.string.txt_apply_num_max));
                } else {
                    mTvJoinNum.setText(joinNum + "");
                    // The fee is the unit charge times joinNum; a charge of 50 with joinNum 2
                    // passes 50 × 2 = 100 to formatTwoDecimals.
                    mTvPayFee.setText(getString(R.string.txt_pay_fee_format, LLUtils.formatTwoDecimals(activity.getChargeFee() * joinNum)));
                }
                break;

            case R.id.iv_reduce:
                joinNum--;
                // Example: from joinNum 1, reduce gives 0, which is put back to 1 with a toast and
                // no text update.
                if (joinNum < 1) {
                    joinNum = 1;
                    showToast(getString(R.string.txt_apply_num_one));
                } else {
                    mTvJoinNum.setText(joinNum + "");
                    mTvPayFee.setText(getString(R.string.txt_pay_fee_format, LLUtils.formatTwoDecimals(activity.getChargeFee() * joinNum)));
                }
                break;
        }
    }


    private void requestJoinEvent() {
        // Name, phone and company are checked in that order after trimming, and the first empty
        // one stops the submit with its own toast, so only one message shows; the phone is checked
        // only for emptiness.
        String name = mEtYourName.getContent().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.toast_nick_name));
            return;
        }

        String phoneNum = mEtPhoneNum.getContent().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(getString(R.string.txt_empty_mobile));
            return;
        }

        String company = mEtCompanyName.getContent().trim();
        if (TextUtils.isEmpty(company)) {
            showToast(getString(R.string.toast_empty_company_name));
            return;
        }

        // This dialog stays up through the payment steps; each handler that ends or hands off the
        // flow calls dismissDialog.
        showLoadingDialog();

        final List<NameValuePair> parameters = new ArrayList<>();

        parameters.add(new BasicNameValuePair("eventId", activity.getEventId()));
        parameters.add(new BasicNameValuePair("userName", name));
        parameters.add(new BasicNameValuePair("companyName", company));
        parameters.add(new BasicNameValuePair("mobile", phoneNum));
        parameters.add(new BasicNameValuePair("joinNum", String.valueOf(joinNum)));

        sendRequest(1144, "https://member.tenant-api.example:8443/consumer/event/joinEvent/v1", parameters);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // The WeChat result arrives as a new intent carrying wechatPaymentErrorCode; 0 means
        // success, and any other value, including the default -1 when the extra is absent, cancels
        // the appointment and shows the failure toast.
        super.onNewIntent(intent);
        if (intent != null) {
            int errCode = intent.getIntExtra("wechatPaymentErrorCode", -1);
            if (errCode == 0) {
                showApplySuccess();
            } else {
                requestCancelEventAppt();
                LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
            }
        }
    }

    @Override
    protected void onRequestSuccess(final ApiRequest request, String response) {
        // The base handler runs first, then the request id selects the next step of the chain.
        super.onRequestSuccess(request, response);
        final int requestId = request.getRequestId();
        switch (requestId) {

            case 1086:
                // 显示获取到的用户的信息。
                showUserInfo(response);
                break;
            case 1144:
                // 如果是收费的
                if (1 == activity.getIsCharge()) {
                    // A charged event's join response carries the charge order id, which startPay
                    // and any later cancel need.
                    CreateOrderResponse createOrderResponse = new Gson().fromJson(response, CreateOrderResponse.class);
                    String chargeOrderId = createOrderResponse.getResult().getChargeOrderId();

                    // Kept as the label's tag so requestCancelEventAppt can read it later; each
                    // charged join overwrites it.
                    mTvPayTypeLabel.setTag(chargeOrderId);

                    // 支付
                    startPay(chargeOrderId);
                } else {
                    // 免费活动
                    showApplySuccess();
                }
                break;

            case 1033:

                handleAlipayPayParams(response);
                break;

            case 1034:
                // 微信的返回处理。
                handleWechatPayParams(response);
                break;
        }
    }


    private void handleAlipayPayParams(String response) {
        // A null result or a timeout value of CANCELLED both end in a toast and a cancel request;
        // otherwise orderInfo goes to PayAsyncTask, which reports back through onSuccess,
        // onFailure or onPending on this activity.
        dismissDialog();

        LLRechargeResponse rechargeResponse = new Gson().fromJson(response, LLRechargeResponse.class);

        LLPayParams payParams = rechargeResponse.getResult();

        if (payParams != null) {
            if ("CANCELLED".equals(payParams.getTimeout())) {
                // 超时。
                showToast(getString(R.string.txt_order_expired_tips));
                requestCancelEventAppt();
            } else {
                String params = payParams.getOrderInfo();
                new PayAsyncTask(this, payParams, this).execute(params);
            }
        } else {
            showToast(getString(R.string.txt_pay_params_error));
            requestCancelEventAppt();
        }

    }

    /**
     * 用于 充值失败的情况。
     */
    private void requestCancelEventAppt() {
        // The order id comes from the tag set in onRequestSuccess; neither request handler has a
        // case for 1147, so its reply reaches only the base handlers.
        final List<NameValuePair> parameters = new ArrayList<>();

        parameters.add(new BasicNameValuePair("chargeOrderId", (String) mTvPayTypeLabel.getTag()));

        sendRequest(1147, "https://member.tenant-api.example:8443/consumer/event/eventAppt/cancelEventAppt", parameters);
    }

    /**
     * 如果是 微信支付的情况下。
     *
     * @param response
     */
    private void handleWechatPayParams(String response) {
        // Same checks as the Alipay path, but here the cancel request is sent before the expiry
        // toast.
        dismissDialog();

        LLRechargeResponse rechargeResponse = new Gson().fromJson(response, LLRechargeResponse.class);

        LLPayParams payParams = rechargeResponse.getResult();

        if (payParams == null) {
            showToast(getString(R.string.txt_pay_params_error));
            requestCancelEventAppt();
            return;
        }

        if ("CANCELLED".equals(payParams.getTimeout())) {
            // 超时。
            requestCancelEventAppt();
            showToast(getString(R.string.txt_order_expired_tips));
        } else {

            // PayReq fields are copied one for one from the server's parameters, and extData tags
            // the request with this event flow; this method does not wait for a result, and
            // onNewIntent handles an intent carrying wechatPaymentErrorCode.
            PayReq req = new PayReq();

            req.appId = payParams.getAppid();
            req.partnerId = payParams.getPartnerid();
            req.prepayId = payParams.getPrepayid();
            req.packageValue = payParams.getPackageName();
            req.nonceStr = payParams.getNoncestr();
            req.timeStamp = payParams.getTimestamp();
            req.extData = "fromEventAppt";
            req.sign = payParams.getSign();

            wxApi.registerApp(payParams.getAppid());
            wxApi.sendReq(req);

        }
    }

    // ------------------------------- Wechat Payment -------------------------------------------

    IWXAPI wxApi;

    // ------------------------------- End Wechat -----------------------------------------------

    private void showApplySuccess() {
        // Closes any loading dialog first; this activity is the dialog's listener, so its button
        // leads to onConfirm.
        dismissDialog();
        DialogConfirmInfomation tipsDialog = new DialogConfirmInfomation(this, getString(R.string.txt_congratulations),
                getString(R.string.txt_to_apply_success), getString(R.string.txt_i_know), R.drawable.win, this);
        tipsDialog.show();
    }


    private void startPay(String chargeOrderId) {
        // The Alipay flag alone picks the channel, so any other state, including neither option
        // selected, goes to WeChat.
        if (mCbAlipay.isSelected()) {
            // 支付宝支付
            final List<NameValuePair> parameters = new ArrayList<>();
            parameters.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
            sendRequest(1033, "https://member.tenant-api.example:8443/consumer/alipay/eventAppt/payparams", parameters);

        } else {
            // 微信支付
            boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
            // The installed WeChat API level is compared against a fixed minimum; below it the
            // dialog closes and the appointment just created is cancelled.
            if (!isPaySupported) {
                dismissDialog();
                showToast(getString(R.string.txt_not_support_wechat_pay_tips));
                requestCancelEventAppt();
            } else {
                final List<NameValuePair> parameters = new ArrayList<>();
                parameters.add(new BasicNameValuePair("chargeOrderId", chargeOrderId));
                sendRequest(1034, "https://member.tenant-api.example:8443/consumer/wechat/eventAppt/payparams", parameters);
            }
        }
    }

    // 首次进入界面，根据服务器返回的数据，显示相应的内容。

    private void showUserInfo(String response) {

        // showContent ends the loading state started by requestResourceUserCert before the profile
        // fields are filled.
        showContent();
        VipInfoResponse vipResponse = new Gson().fromJson(response, VipInfoResponse.class);

        VipInfo vio = vipResponse.getResult();

        mEtYourName.setText(vio.getRealName());
        mEtCompanyName.setText(vio.getCompanyName());
        mEtPhoneNum.setText(vio.getMobile());

        showKeyboardDelayed(mEtYourName.getEditText());

        // 获取活动详情。
        activity = (AvailableActivity) getIntent().getSerializableExtra("activityObj");

        // Charged events show the price after a fullwidth yen sign, the fee for one attendee, and
        // Alipay preselected; free events hide price, pay options and pay bar and show the submit
        // button instead.
        if (1 == activity.getIsCharge()) {
            mFlPayWrapper.setVisibility(View.VISIBLE);

            String price = LLUtils.formatTwoDecimals(activity.getChargeFee());
            mTvPrice.setText("\uFFE5" + price);

            mTvPayFee.setText(getString(R.string.txt_pay_fee_format, price));

            // 默认选择支付宝进行支付。
            mCbAlipay.setSelected(true);

        } else {
            // 不显示价格 和 支付方式。
            mFlPriceWrapper.setVisibility(View.GONE);
            mLinePrice.setVisibility(View.GONE);

            mTvPayTypeLabel.setVisibility(View.GONE);
            mRlAlipayWrapper.setVisibility(View.GONE);
            mRlPayWechatWrapper.setVisibility(View.GONE);

            // 隐藏支付信息。
            mFlPayWrapper.setVisibility(View.GONE);
            // 显示提交按钮。
            mTvSumbit.setVisibility(View.VISIBLE);
        }


        // With a limit of 0 or 1 the count row and its divider are hidden; 2 or more leaves them
        // visible.
        maxJoinNum = activity.getOnceMaxNum();

        if (maxJoinNum < 2) {
            // 隐藏参会人数。
            mLineJoinNum.setVisibility(View.GONE);
            mRlJoinNumWrapper.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRequestError(ApiRequest request, String response, String errorMessage, String errorCode) {
        // A profile failure switches to the load-failed state, from which onReload retries; a join
        // failure only closes the dialog; failures fetching payment parameters also cancel the
        // appointment.
        super.onRequestError(request, response, errorMessage, errorCode);

        int requestId = request.getRequestId();

        switch (requestId) {
            case 1086:
                showLoadFailed();

                showToast(errorMessage);
                break;

            case 1144:
                dismissDialog();

                showToast(errorMessage);
                break;

            case 1033:
                dismissDialog();
                showToast(errorMessage);
                requestCancelEventAppt();
                break;

            case 1034:
                dismissDialog();
                showToast(errorMessage);
                requestCancelEventAppt();
                break;
        }

    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        // setResult comes before finish so the caller receives RESULT_OK; for apply type GOLDDATA
        // the gold-data URL is first passed on under the activityObj key.
        dialog.dismiss();
        // 报名成功，设置返回结果。
        setResult(RESULT_OK);
        if ("GOLDDATA".equals(activity.getApplyType())) {
            // 跳转黄金数据
            Intent toGoldData = new Intent(this, ActivityGoldData.class);
            toGoldData.putExtra("activityObj", activity.getGoldDataUrl());
            startActivity(toGoldData);
        }
        finish();
    }

    @Override
    public void onSuccess(LLPayParams payParams, String reason) {
        showApplySuccess();
    }

    @Override
    public void onFailure(LLPayParams payParams, String reason) {
        dismissDialog();
        requestCancelEventAppt();
        LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
    }

    @Override
    public void onPending(LLPayParams payParams, String reason) {
        dismissDialog();
        LLUtils.showShortToast(this, getString(R.string.toast_pay_confirming));
    }
}
