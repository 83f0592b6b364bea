/*
 * Drives a workspace booking screen. After loading the user's booking parameters, it lets the user
 * pick an office, a start time and a duration through child activities. Each pick resets the
 * fields that depend on it, and once office, start and end are all set it requests a fee quote.
 * Submitting creates an order; a NEW order opens a DialogPayFee from which payment runs through
 * PayAsyncTask or the WeChat SDK, with outcomes returning through the PayCallback methods or
 * onNewIntent. Every network call goes through sendRequest with a numeric id, which
 * onRequestSuccess and onRequestError switch on, and the pending order id and open pay dialog live
 * in view tags.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusApptFee;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusApptFeeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusApptParams;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusApptParamsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditionsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MemberCard;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoice;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoiceResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityApptWork extends LLActivityBase implements DialogPayFee.PayFeeListener, DialogConfirmInfomation.ConfirmInfomationListener, PayAsyncTask.PayCallback {
    /**
     * Created in onCreate and registered with the app id from the payment reply just before each
     * WeChat request is sent.
     */
    IWXAPI wxApi;
    @Bind(R.id.fl_fee_wrapper)
    FrameLayout mFlFeeWrapper;
    @Bind(R.id.iv_coupons)
    ImageView mIvCoupons;
    @Bind(R.id.tv_coupons)
    TextView mTvCoupons;
    @Bind(R.id.tv_remain_campus)
    TextView mTvRemainCampus;
    @Bind(R.id.tv_fee)
    TextView mTvFee;
    @Bind(R.id.tv_keep_time)
    TextView mTvKeepTime;
    @Bind(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @Bind(R.id.tv_open_time)
    TextView mTvOpenTime;
    @Bind(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @Bind(R.id.tv_contact_person)
    TextView mTvContactPerson;
    @Bind(R.id.tv_work_time)
    TextView mTvWorkTime;
    @Bind(R.id.tv_use_time)
    TextView mTvUseTime;
    @Bind(R.id.tv_office_addr)
    TextView mTvOfficeAddr;
    /**
     * Starts at 1 and is kept between 1 and limitNum by the add and reduce buttons; it is sent
     * under the limitNum key to the fee and order requests.
     */
    private int peopleNum = 1;
    /**
     * Loaded per office by the 1168 request; both pickers and the minimum-duration check in
     * onActivityResult read it, and it stays null until that reply arrives.
     */
    private MeetingApptConditions meetingConditions;
    private String spaceId;
    /**
     * 0 means no start has been chosen; refreshFee and the pay button both test for it.
     */
    private long startTimeMillis;
    /**
     * Returned by the start picker and handed back to it so it reopens on the same day.
     */
    private int dayPosition;
    /**
     * Start plus apptMinutes, set when a period is picked; while it is 0 refreshFee sends nothing.
     */
    private long endTimeMillis;
    private int apptMinutes;
    /**
     * Amount string from the latest fee quote; an empty value makes the pay dialog receive a null
     * amount.
     */
    private String payAmount;
    private String cardCode;
    private int remainCoupons;// 剩余优惠券数
    /**
     * Remaining capacity from the fee quote; the pay button refuses when peopleNum exceeds it.
     */
    private int leftNum;
    /**
     * Upper bound for peopleNum, replaced by the value in the params reply.
     */
    private int limitNum = 1;
    private UserInvoice userInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WXAPI is created with a null app id; the id is supplied later by registerApp in
        // startWechatPay.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        setContentView(R.layout.activity_appt_work);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_want_work));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        requestApptParams();
    }

    private void requestApptParams() {
        showLoading();
        String gson = "https://api.workspace.example:8443/consumer/campusAppt/getparams";
        List<BasicNameValuePair> mBasicNameValuePairs = new ArrayList<>();
        // Id 1052 routes the reply to onApptParamsLoaded and a failure to showLoadFailed; onReload
        // repeats this same request.
        sendRequest(1052, gson, mBasicNameValuePairs);
    }

    @Override
    protected void onReload() {
        requestApptParams();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        // The base handler runs first, then the id chosen at sendRequest selects the handler; a
        // new request id needs a case here and, if it opens a loading dialog, one in
        // onRequestError.
        super.onRequestSuccess(request, result);

        int requestId = request.getRequestId();
        switch (requestId) {
            case 1052:
                onApptParamsLoaded(result);
                break;
            case 1051:
                onApptFeeLoaded(result);
                break;
            case 1057:
                onCancelled(result);
                break;
            case 1053:
                onOrderCreated(result);
                break;
            case 1054:
                onPaySuccessResult(result);
                break;
            case 1031:
                onPayCancelResult(result);
                break;
            case 1032:
                onCancelOrderResult(result);
                break;
            case 1033:
                startAlipayPay(result);
                break;
            case 1034:
                startWechatPay(result);
                break;
            case 1168:
                handleCampusApptPropertysResponse(result);
                break;
            case 1166:
                handleUserInvoiceResponse(result);
                break;
        }
    }

    /**
     * Only stores the invoice; nothing on screen changes.
     */
    private void handleUserInvoiceResponse(String result) {
        dismissDialog();
        UserInvoiceResponse response = new Gson().fromJson(result, UserInvoiceResponse.class);
        userInvoice = response.getResult();

    }

    /**
     * Stores the office's booking conditions, which openBeginTimePicker and openPeriodPicker
     * require before they open.
     */
    private void handleCampusApptPropertysResponse(String result) {
        MeetingApptConditionsResponse response = new Gson().fromJson(result, MeetingApptConditionsResponse.class);
        meetingConditions = response.getResult();

    }

    /**
     * After cancellation the server message is shown and ActivityTenant is brought up;
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing ActivityTenant, this one
     * included.
     */
    private void onCancelOrderResult(String result) {
        dismissDialog();
        LLDataResponseBase response = new Gson().fromJson(result, LLDataResponseBase.class);
        showToast(response.getMessage());
        Intent intent = new Intent(this, ActivityTenant.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reply to the 1057 cancel sent from onCancelOrder; the pay dialog was already dismissed
     * there, so only the loading dialog is closed.
     */
    private void onCancelled(String result) {
        dismissDialog();
        showToast(getString(R.string.toast_cancel_success));
    }

    /**
     * The message embeds the chosen office name as HTML; with this activity as listener,
     * confirming runs onConfirm.
     */
    private void showApptSuccessDialog() {
        new DialogConfirmInfomation(this,
                getString(R.string.txt_appt_success),
                Html.fromHtml(getString(R.string.txt_appt_work_success_msg,mTvOfficeAddr.getText().toString())),
                getString(R.string.txt_i_know),
                R.drawable.win, this).show();
    }

    @Override
    protected void onRequestError(ApiRequest request, String statusCode, String message, String jsonStr) {
        super.onRequestError(request, statusCode, message, jsonStr);
        int requestId = request.getRequestId();
        switch (requestId) {
            // A failed params load switches to the load-failed state, and the toast at the end
            // still shows the message.
            case 1052:
                showLoadFailed();
                break;
            case 1053:
            // Order and payment failures return before the trailing toast: the three listed status
            // codes show a toast, and any other opens a retry dialog.
            case 1054:
                dismissDialog();
                if ("10001".equals(statusCode) || "10007".equals(statusCode) || "10011".equals(statusCode)) {
                    showToast(message);
                } else {
                    DialogConfirmInfomation confirmInfomation = new DialogConfirmInfomation(this, getString(R.string.txt_sorry), message, getString(R.string.txt_try_again), R.drawable.icon_bad_pop, this);
                    // setEnabled(true) marks this dialog so onConfirm only dismisses it and the
                    // user stays on this screen.
                    confirmInfomation.setEnabled(true);
                    confirmInfomation.show();
                }
                return;
            case 1057:
            case 1031:
            case 1032:
            case 1033:
            case 1034:
            // These only close the loading dialog and fall through to the toast; ids not listed,
            // such as 1051 and 1168, get the toast alone.
            case 1166:
                dismissDialog();
                break;
        }
        showToast(message);
    }

    private void startAlipayPay(String result) {
        dismissDialog();
        LLRechargeResponse response = new Gson().fromJson(result, LLRechargeResponse.class);
        LLPayParams payParams = response.getResult();
        if (payParams != null) {
            // A timeout of CANCELLED means the order expired, so the pay dialog is closed instead
            // of starting payment.
            if ("CANCELLED".equals(payParams.getTimeout())) {
                showToast(getString(R.string.txt_order_expired_tips));
                dismissPayDialog();
            } else {
                // Progress is shown before the task starts; onSuccess, onFailure and onPending
                // each call markPayFinished to hide it again.
                markPayProcessing();
                String orderInfo = payParams.getOrderInfo();
                // PayAsyncTask receives this activity as its PayCallback and the order info string
                // as its argument.
                new PayAsyncTask(this, payParams, this).execute(orderInfo);
            }
        } else {
            showToast(getString(R.string.txt_pay_params_error));
        }
    }

    private void startWechatPay(String result) {
        dismissDialog();
        LLRechargeResponse response = new Gson().fromJson(result, LLRechargeResponse.class);
        LLPayParams payParams = response.getResult();
        if (payParams == null) {
            showToast(getString(R.string.txt_pay_params_error));
            return;
        }
        if ("CANCELLED".equals(payParams.getTimeout())) {
            showToast(getString(R.string.txt_order_expired_tips));
            dismissPayDialog();
        } else {
            markPayProcessing();
            // Every request field is copied unchanged from the server reply, including the sign.
            PayReq req = new PayReq();

            req.appId = payParams.getAppid();
            req.partnerId = payParams.getPartnerid();
            req.prepayId = payParams.getPrepayid();
            req.packageValue = payParams.getPackageName();
            req.nonceStr = payParams.getNoncestr();
            req.timeStamp = payParams.getTimestamp();
            // extData carries a fixed marker naming this screen along with the request.
            req.extData = "fromApptWork";
            req.sign = payParams.getSign();
            // registerApp uses the app id from the same reply before sendReq hands the request
            // over.
            wxApi.registerApp(payParams.getAppid());
            wxApi.sendReq(req);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Two kinds of intent arrive here: one carrying a MemberCard under commonObj, which
            // replaces the coupon card and requests a new quote, and otherwise a payment outcome.
            MemberCard card = (MemberCard) intent.getSerializableExtra("commonObj");
            if (card != null) {
                cardCode = card.getCardCode();
                remainCoupons = card.getRemainCount();
                bindCoupons();
                refreshFee();
            } else {
                markPayFinished();
                // A missing wechatPaymentErrorCode reads as -1 and takes the failure branch; only
                // 0 counts as success.
                int code = intent.getIntExtra("wechatPaymentErrorCode", -1);
                if (code == 0) {
                    showToast(getString(R.string.toast_pay_success));
                    dismissPayDialog();
                    showApptSuccessDialog();
                } else {
                    // On failure the message is read from the prepayId extra and shown only when
                    // present.
                    String errorMsg = intent.getStringExtra("prepayId");
                    if (errorMsg != null) {
                        showToast(errorMsg);
                    }
                }
            }
        }
    }

    private void bindCoupons() {
        // With coupons left the icon is shown and selected, so the next fee and order requests
        // include cardCode; with 0 or fewer it is hidden and deselected, so cardCode is left out.
        if (remainCoupons > 0) {
            mIvCoupons.setSelected(true);
            mIvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setSelected(true);
            mTvCoupons.setText(getString(R.string.txt_coupons_remain, remainCoupons));
        } else {
            mIvCoupons.setSelected(false);
            mIvCoupons.setVisibility(View.GONE);
            mTvCoupons.setSelected(false);
            mTvCoupons.setText(getString(R.string.txt_none));
        }
    }

    private void dismissPayDialog() {
        // These three helpers read the DialogPayFee that onOrderCreated stores on mTvKeepTime's
        // tag; this class sets that tag nowhere else, so before an order exists they do nothing.
        DialogPayFee dialogPayFee = (DialogPayFee) mTvKeepTime.getTag();
        if (dialogPayFee != null) {
            dialogPayFee.dismiss();
        }
    }

    private void markPayProcessing() {
        DialogPayFee dialogPayFee = (DialogPayFee) mTvKeepTime.getTag();
        if (dialogPayFee != null) {
            dialogPayFee.showPayProgress();
        }
    }

    private void markPayFinished() {
        DialogPayFee dialogPayFee = (DialogPayFee) mTvKeepTime.getTag();
        if (dialogPayFee != null) {
            dialogPayFee.hidePayProgress();
        }
    }

    private void onPayCancelResult(String result) {
        dismissDialog();
    }

    private void onPaySuccessResult(String result) {
        dismissDialog();
        LLDataResponseBase response = new Gson().fromJson(result, LLDataResponseBase.class);
        showToast(response.getMessage());
        showApptSuccessDialog();
    }

    private void onOrderCreated(String result) {
        dismissDialog();
        CreateOrderResponse createOrderResponse = new Gson().fromJson(result, CreateOrderResponse.class);
        CreaterOrderResult createrOrderResult = createOrderResponse.getResult();
        String status = createrOrderResult.getOrderStatus();
        // PAYED means no payment is due, so the success dialog shows at once.
        if ("PAYED".equals(status)) {
            showApptSuccessDialog();
        } else if ("NEW".equals(status)) {
            // the charge order id and the pay dialog are kept as view tags
            mTvContactPhone.setTag(createrOrderResult.getChargeOrderId());
            // payAmount comes from the last fee quote, and an empty value passes null; the order's
            // timeout goes to the dialog, and this activity receives its pay and cancel callbacks.
            DialogPayFee dialogPayFee = new DialogPayFee(this, TextUtils.isEmpty(payAmount) ? null : Double.valueOf(payAmount), createrOrderResult.getTimeout(), null, this);
            dialogPayFee.show();
            mTvKeepTime.setTag(dialogPayFee);
        } else if ("TOAST".equals(status)) {
            // The server's msg is shown in a dialog with no listener, so confirming it leaves the
            // user on this screen.
            new DialogConfirmInfomation(this, getString(R.string.txt_sweet_remind), createrOrderResult.getMsg(), getString(R.string.txt_i_know),
                    R.drawable.win, null).show();
        } else {
            showToast(createrOrderResult.getMessage());
        }
    }

    private void onApptParamsLoaded(String result) {
        showContent();
        CampusApptParamsResponse apptParamsResponse = new Gson().fromJson(result, CampusApptParamsResponse.class);
        CampusApptParams apptParams = apptParamsResponse.getResult();
        // A MemberCard passed in the launching intent takes precedence over the card code and
        // count from the server.
        MemberCard card = (MemberCard) getIntent().getSerializableExtra("commonObj");
        if (card != null) {
            cardCode = card.getCardCode();
            remainCoupons = card.getRemainCount();
        } else {
            cardCode = apptParams.getCardCode();
            remainCoupons = apptParams.getRemainCount();
        }

        // limitNum caps increasePeople.
        limitNum = apptParams.getLimitNum();

        mTvContactPerson.setText(apptParams.getApptorName());
        mTvContactPhone.setText(apptParams.getMobile());

        bindCoupons();
    }

    private void onApptFeeLoaded(String result) {
        CampusApptFeeResponse feeResponse = new Gson().fromJson(result, CampusApptFeeResponse.class);
        CampusApptFee apptFee = feeResponse.getResult();
        String payKeepTime = apptFee.getExpireStartTime();
        // The hold window is shown as start-end only when the start is non-empty; otherwise the
        // label keeps its previous text.
        if (!TextUtils.isEmpty(payKeepTime)) {
            mTvKeepTime.setText(payKeepTime + "-" + apptFee.getExpireEndTime());
        }

        payAmount = apptFee.getPayAmt();
        // An empty amount hides the fee row; payAmount is kept for the pay dialog created later.
        if (!TextUtils.isEmpty(payAmount)) {
            mFlFeeWrapper.setVisibility(View.VISIBLE);
            mTvFee.setText("\uffe5" + payAmount);
        } else {
            mFlFeeWrapper.setVisibility(View.GONE);
        }

        String leftNumStr = apptFee.getLeftNum();
        // Integer.valueOf needs a decimal string here; the same text is shown unchanged.
        leftNum = Integer.valueOf(leftNumStr);
        mTvRemainCampus.setText(leftNumStr);
    }

    @OnClick({R.id.btn_pay, R.id.fl_appt_day, R.id.fl_coupons_wrapper, R.id.fl_work_time_wrapper,
            R.id.tv_office_addr,
            R.id.iv_coupons, R.id.iv_add, R.id.iv_reduce})
    void onClicked(View view) {
        // The start and duration pickers and the pay button refuse until an office has set
        // spaceId.
        switch (view.getId()) {
            case R.id.tv_office_addr:
                openOfficeAddr();
                break;
            case R.id.fl_work_time_wrapper:
                if (TextUtils.isEmpty(spaceId)) {
                    showToast(getString(R.string.txt_work_addr_null_warn));
                } else {
                    openPeriodPicker();
                }
                break;
            case R.id.fl_appt_day:
                if (TextUtils.isEmpty(spaceId)) {
                    showToast(getString(R.string.txt_work_addr_null_warn));
                } else {
                    openBeginTimePicker();
                }
                break;
            case R.id.iv_coupons:
                // The icon's selected state decides whether cardCode goes into the next quote and
                // order, so the fee is requested again.
                mIvCoupons.setSelected(!mIvCoupons.isSelected());
                refreshFee();
                break;
            case R.id.fl_coupons_wrapper:
                // Request code 99 brings a chosen MemberCard back through onActivityResult.
                startActivityForResult(new Intent(this, ActivityWorkCard.class), 99);
                overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
                break;
            case R.id.iv_add:
                increasePeople();
                break;
            case R.id.iv_reduce:
                decreasePeople();
                break;
            case R.id.btn_pay:
                LLUtils.trackEvent(this, "Event_YDBG_Submit");
                // Checks run in the order the form is filled, so only the first missing item is
                // reported; for example, with office and start set but no duration, the duration
                // toast shows.
                if (TextUtils.isEmpty(spaceId)) {
                    showToast(getString(R.string.txt_work_addr_null_warn));
                } else if (0 == startTimeMillis) {
                    showToast(getString(R.string.toast_appt_day_null));
                } else if (0 == apptMinutes) {
                    showToast(getString(R.string.toat_work_time_null));
                } else if (peopleNum > leftNum) {
                    showToast(getString(R.string.toat_left_beyond));
                } else {
                    submitAppointment();
                }
                break;
        }
    }

    private void openBeginTimePicker() {
        if (meetingConditions == null) {
            showToast(getString(R.string.txt_work_addr_null_warn));
            return;
        }

        Intent intent = new Intent(this, DialogMeetingBeginTime.class);
        intent.putExtra("meetingTime", meetingConditions);
        intent.putExtra("fromWorkAppt", true);
        // The previous start and day index are passed only when a start exists, so the picker can
        // reopen on them; the reply returns as request code 164.
        if (startTimeMillis > 0) {
            intent.putExtra("meetingTimeMill", startTimeMillis);
            intent.putExtra("dayPosition", dayPosition);
        }
        startActivityForResult(intent, 164);
        overridePendingTransition(0, 0);
    }

    private void decreasePeople() {
        peopleNum -= 1;
        // For example at 1 the decrement gives 0 and the clamp restores 1; the label and fee are
        // refreshed either way.
        peopleNum = peopleNum < 1 ? 1 : peopleNum;
        mTvPeopleNum.setText("" + peopleNum);
        refreshFee();
    }

    private void increasePeople() {
        peopleNum += 1;
        // With limitNum 3 and peopleNum 3, the increment gives 4 and the clamp restores 3.
        peopleNum = peopleNum > limitNum ? limitNum : peopleNum;
        mTvPeopleNum.setText("" + peopleNum);
        refreshFee();
    }

    private void openPeriodPicker() {
        String start = mTvUseTime.getText().toString();
        if (TextUtils.isEmpty(start)) {
            showToast(getString(R.string.toast_choose_start_time));
            return;
        }

        if (meetingConditions == null) {
            showToast(getString(R.string.txt_work_addr_null_warn));
            return;
        }

        Intent intent = new Intent(this, DialogMeetingPeriodPicker.class);
        intent.putExtra("meetingTime", meetingConditions);

        // A label such as yyyy.MM.dd(...) HH:mm gives dateStart yyyy.MM.dd after cutting at the
        // first '(' and timeStart HH:mm; the label must contain a space for split[1] to exist.
        String[] split = mTvUseTime.getText().toString().split(" ");
        String dateStart = split[0];
        String timeStart = split[1];
        dateStart = dateStart.split("\\(")[0];

        intent.putExtra("dateStart", dateStart);
        intent.putExtra("timeStart", timeStart);
        // The chosen period returns as request code 158.
        startActivityForResult(intent, 158);
        overridePendingTransition(0, 0);
    }

    private void submitAppointment() {
        showLoadingDialog();
        List<BasicNameValuePair> qParas = new ArrayList<>();
        qParas.add(new BasicNameValuePair("spaceId", spaceId));
        qParas.add(new BasicNameValuePair("startTime", String.valueOf(startTimeMillis)));
        qParas.add(new BasicNameValuePair("apptMinute", String.valueOf(apptMinutes)));
        // peopleNum goes out under the limitNum key, needInvoice is always 1, and cardCode is
        // added only while the coupon icon is selected; the 1053 reply goes to onOrderCreated or
        // onRequestError.
        qParas.add(new BasicNameValuePair("limitNum", String.valueOf(peopleNum)));
        qParas.add(new BasicNameValuePair("needInvoice", "1"));
        if (mIvCoupons.isSelected())
            qParas.add(new BasicNameValuePair("cardCode", cardCode));
        sendRequest(1053, "https://api.workspace.example:8443/consumer/campusAppt/createCampusApptOnline/v4", qParas);
    }

    private void openOfficeAddr() {
        Intent intent = new Intent(this, ActivityOfficeAddr.class);
        intent.putExtra("fromWorkAppt", true);
        // The chosen office returns as request code 116 and is handled by onOfficePicked.
        startActivityForResult(intent, 116);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies with data are handled; a cancelled picker leaves every field
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 116:
                    onOfficePicked(data);
                    break;
                case 158:
                    apptMinutes = data.getIntExtra("meetingPeriod", 0);
                    // A period shorter than the office's timeDur is rejected and apptMinutes reset
                    // to 0, so submission stays blocked.
                    int timeDur = meetingConditions.getTimeDur();
                    if (apptMinutes < timeDur) {
                        apptMinutes = 0;
                        showToast(getString(R.string.txt_min_meeting_duration, timeDur));
                        return;
                    }
                    String title = data.getStringExtra("meetingPeriodString");
                    // With a start label ending 09:30 and apptMinutes 90, the calendar moves to
                    // 11:00, endTimeMillis takes that instant and the label shows the period title
                    // with 11:00 as its end; parsing uses the default time zone.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");

                    String[] split = mTvUseTime.getText().toString().split(" ");
                    String dateStart = split[0];
                    String timeStart = split[1];
                    dateStart = dateStart.split("\\(")[0];

                    Date date;
                    try {
                        date = format.parse(dateStart + " " + timeStart);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.MINUTE, apptMinutes);
                        format.applyPattern("HH:mm");
                        String endTime = format.format(calendar.getTime());
                        endTimeMillis = calendar.getTimeInMillis();
                        mTvWorkTime.setText(title + "(" + endTime + getString(R.string.txt_ending) + ")");
                    } catch (ParseException e) {
                        // An unparsable start leaves endTimeMillis unchanged and skips the fee
                        // refresh.
                        e.printStackTrace();
                        showToast(getString(R.string.toast_invalidate_time));
                        return;
                    }
                    refreshFee();
                    break;
                case 164:
                    String dateStr = data.getStringExtra("timeSelected");
                    startTimeMillis = data.getLongExtra("meetingTimeMill", 0);
                    dayPosition = data.getIntExtra("dayPosition", 0);
                    mTvUseTime.setText(dateStr);

                    // A new start invalidates the duration and the old quote, so they are cleared;
                    // with endTimeMillis 0, refreshFee sends nothing until a period is picked
                    // again.
                    apptMinutes = 0;
                    endTimeMillis = 0;
                    mTvWorkTime.setText("");
                    mTvKeepTime.setText("");
                    mTvRemainCampus.setText("");
                    mTvFee.setText("");
                    break;
                case 99:
                    // Same handling as the card branch in onNewIntent.
                    MemberCard card = (MemberCard) data.getSerializableExtra("commonObj");
                    if (card != null) {
                        cardCode = card.getCardCode();
                        remainCoupons = card.getRemainCount();
                        bindCoupons();
                        refreshFee();
                    }
                    break;
                case 168:
                    loadInvoice();
                    break;
            }
        }
    }

    private void onOfficePicked(Intent data) {
        // Changing office clears every time, duration and quote field, then loads the new office's
        // conditions; meetingConditions keeps the previous office's value until that reply
        // arrives.
        Spaces item = (Spaces) data.getSerializableExtra("clickItem");
        spaceId = item.getSpaceId();
        mTvOfficeAddr.setText(item.getSpaceGroupName());
        mTvOfficeAddr.setTextColor(getResources().getColor(R.color.deepgray));

        mTvUseTime.setText("");
        mTvWorkTime.setText("");
        mTvOpenTime.setText(item.getCampusStartTime() + "-" + item.getCampusEndTime());
        mTvKeepTime.setText("");
        mTvRemainCampus.setText("");
        mTvFee.setText("");

        startTimeMillis = 0;
        dayPosition = 0;
        apptMinutes = 0;
        endTimeMillis = 0;

        loadCampusProperties();
    }

    private void loadCampusProperties() {
        String url = "https://api.workspace.example:8443/consumer/campusAppt/selectCampusApptPropertys";
        List<BasicNameValuePair> mBasicNameValuePairs = new ArrayList<>();
        mBasicNameValuePairs.add(new BasicNameValuePair("spaceId", spaceId));
        sendRequest(1168, url, mBasicNameValuePairs);
    }

    private void refreshFee() {
        // A quote is sent only when office, start and end are all set; for example, a people
        // change before a duration is picked sends nothing. The 1051 reply goes to
        // onApptFeeLoaded.
        if (!TextUtils.isEmpty(spaceId) && startTimeMillis != 0 && endTimeMillis != 0) {
            List<BasicNameValuePair> qParas = new ArrayList<>();
            qParas.add(new BasicNameValuePair("spaceId", spaceId));
            qParas.add(new BasicNameValuePair("limitNum", String.valueOf(peopleNum)));
            qParas.add(new BasicNameValuePair("startTime", String.valueOf(startTimeMillis)));
            qParas.add(new BasicNameValuePair("endTime", String.valueOf(endTimeMillis)));
            if (mIvCoupons.isSelected())
                qParas.add(new BasicNameValuePair("cardCode", cardCode));
            sendRequest(1051, "https://api.workspace.example:8443/consumer/campusAppt/selectApptFee/v4", qParas);
        }
    }

    @Override
    public void onAlipaySelected() {
        showLoadingDialog();
        List<BasicNameValuePair> requestParamArray = new ArrayList<>();
        // Reads the charge order id that onOrderCreated stored on mTvContactPhone's tag; the 1033
        // reply goes to startAlipayPay.
        requestParamArray.add(new BasicNameValuePair("chargeOrderId", (String) mTvContactPhone.getTag()));
        sendRequest(1033, "https://api.workspace.example:8443/consumer/alipay/campusAppt/payparams", requestParamArray);
    }

    @Override
    public void onWechatSelected() {
        showLoadingDialog();
        List<BasicNameValuePair> requestParamArray = new ArrayList<>();
        // Same tag lookup as onAlipaySelected; the 1034 reply goes to startWechatPay.
        requestParamArray.add(new BasicNameValuePair("chargeOrderId", (String) mTvContactPhone.getTag()));
        sendRequest(1034, "https://api.workspace.example:8443/consumer/wechat/campusAppt/payparams", requestParamArray);
    }

    @Override
    public void onCancelOrder(DialogPayFee dialogPayFee) {
        // The pay dialog is dismissed before the cancel request is sent; the 1057 reply goes to
        // onCancelled.
        dialogPayFee.dismiss();
        showLoadingDialog();
        List<BasicNameValuePair> requestParamArray = new ArrayList<>();
        requestParamArray.add(new BasicNameValuePair("chargeOrderId", (String) mTvContactPhone.getTag()));
        sendRequest(1057, "https://api.workspace.example:8443/consumer/campusAppt/cancelNewCampusApptOnline", requestParamArray);
    }

    @Override
    public void onSuccess(LLPayParams payParams, String responseJson) {
        // Same outcome as a WeChat code 0 in onNewIntent: progress hidden, pay dialog closed,
        // success dialog shown.
        markPayFinished();
        showToast(getString(R.string.toast_pay_success));
        dismissPayDialog();
        showApptSuccessDialog();
    }

    @Override
    public void onFailure(LLPayParams payParams, String responseJson) {
        // Only the progress is hidden; the pay dialog stays open.
        markPayFinished();
        LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));

    }

    @Override
    public void onPending(LLPayParams payParams, String responseJson) {
        // Only the progress is hidden; the pay dialog stays open while payment is confirmed.
        markPayFinished();
        showToast(getString(R.string.toast_pay_confirming));

    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialogConfirmInfomation) {
        dialogConfirmInfomation.dismiss();
        // Dialogs marked enabled, like the retry dialog in onRequestError, are only dismissed; any
        // other dialog sent here returns to ActivityTenant.
        if (!dialogConfirmInfomation.isEnabled()) {
            Intent intent = new Intent(this, ActivityTenant.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void loadInvoice() {
        showLoadingDialog();
        String gson = "https://api.workspace.example:8443/consumer/invoice/selectUserInvoice";
        List<BasicNameValuePair> mBasicNameValuePairs = new ArrayList<>();
        // The 1166 reply goes to handleUserInvoiceResponse, and a failure closes the loading
        // dialog and shows a toast.
        sendRequest(1166, gson, mBasicNameValuePairs);
    }

    @Override
    public void onPayTypeSelected(boolean checked) {
    }
}
