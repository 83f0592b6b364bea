/*
 * Drives renewal of an existing meeting appointment. It loads the renew conditions and the current
 * booking, lets the user pick extra time and an agreement, and re-prices through the server. When
 * nothing is payable it renews directly; otherwise it creates an order and pays it by balance, by
 * the Alipay path through PayAsyncTask, or by WeChat. Every server call goes through sendRequest
 * with a numeric id, and onRequestSuccess and onRequestError dispatch on that id. Intermediate
 * state lives partly in fields and partly in view tags: pay fee on mBtnReappt, order id on
 * mTvRoomNum, space group id on mTvMeetingPrice, balances on mTvPayFee and the open pay dialog on
 * mTvAddTime.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSendMeetingTime;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditionsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptFee;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptFeeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRenew;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRenewParams;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRenewParamsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceAgreement;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoice;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoiceResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalance;
import com.braratra.creater.smartoffice.tenant.data.vo.UserSpaceBalanceResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.TimeUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会议室续约
 */
public class ActivityReApptMeeting extends LLActivityBase implements DialogPayFee.PayFeeListener, AdapterSendMeetingTime.OnAgreementSelectedListener, DialogConfirmInfomation.ConfirmInfomationListener, PayAsyncTask.PayCallback, LLSwitchButton.OnCheckListener {

    // =============================================================================================
    // Fields
    // =============================================================================================

    @Bind(R.id.tv_room_num)
    TextView mTvRoomNum;
    @Bind(R.id.tv_space_use_num)
    TextView mTvSpaceUseNum;
    @Bind(R.id.tv_space_price)
    TextView mTvSpacePrice;
    @Bind(R.id.tv_add_time)
    TextView mTvAddTime;
    @Bind(R.id.tv_meeting_end_time)
    TextView mTvMeetingEndTime;
    @Bind(R.id.tv_meeting_price)
    TextView mTvMeetingPrice;
    @Bind(R.id.ll_send_time_wrapper)
    LinearLayout mLLSendTimeWrapper;
    @Bind(R.id.line_send_time_top)
    View mLineSendTimeTop;
    @Bind(R.id.line_send_time_bottom)
    View mLineSendTimeBottom;
    @Bind(R.id.lv_send_meeting_time)
    ListView mListView;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.rl_deduction_wrapper)
    RelativeLayout mRlDeductionWrapper;
    @Bind(R.id.tv_deduction_fee)
    TextView mTvDeductionFee;
    @Bind(R.id.tv_deduction_price)
    TextView mTvDeductionPrice;
    @Bind(R.id.tv_pay_fee)
    TextView mTvPayFee;
    @Bind(R.id.btn_reappt)
    Button mBtnReappt;
    @Bind(R.id.fl_add_time_wrapper)
    FrameLayout mFlAddTimeWrapper;
    @Bind(R.id.btn_switch)
    LLSwitchButton mBtnSwitch;
    @Bind(R.id.fl_invoice_info)
    FrameLayout mFlInvoiceInfo;
    @Bind(R.id.tv_invoice_info)
    TextView mTvInvoiceInfo;

    /**
     * Id of the appointment being renewed, read from the "meetingApptId" intent extra. It is sent
     * with the renew-param, order and direct-renew requests.
     */
    private String meetingApptId;
    /**
     * Filled from the renew params and sent with each fee query, so fee queries depend on
     * onRenewParamsLoaded having run first.
     */
    private String meetingRoomId;
    /**
     * Taken from the last fee response and shown in the success dialog text.
     */
    private String spaceName;
    /**
     * Start time in milliseconds from the renew record. Every fee and renew request sends it
     * unchanged; only the end time moves when a period is picked.
     */
    private long startTime;
    private long endTime;
    /**
     * Duration sent to the server as apptTime. onPeriodPicked treats it as minutes when it adds
     * apptTime * 60 * 1000 to startTime.
     */
    private int apptTime;
    /**
     * Agreement chosen in the adapter list. Fee and online-order requests include it only when it
     * is non-empty.
     */
    private String agreementId;
    /**
     * Cached invoice header, null until request 1166 succeeds. Turning the switch on reuses it
     * instead of fetching again.
     */
    private UserInvoice invoice;

    /**
     * Created with a null app id; the app id from the payment params is registered just before
     * each payment request is sent.
     */
    IWXAPI wxApi;

    /**
     * The WX API is created first so it exists before any payment result arrives. initViews uses
     * the views, so it must run after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, null);

        setContentView(R.layout.activity_reappt_meeting);

        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_meeting_reappt));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        meetingApptId = getIntent().getStringExtra("meetingApptId");

        // Starting unchecked means needInvoice is "0" until the user turns the switch on.
        mBtnSwitch.setChecked(false);
        mBtnSwitch.setOnCheckListener(this);

        requestMeetingApptPropertys();
    }

    /**
     * A retry from the load-failed state restarts the whole chain from request 1014, since the
     * renew params are fetched only after the conditions arrive.
     */
    @Override
    protected void onReload() {
        requestMeetingApptPropertys();
    }

    /**
     * First step of a two-request load. Request 1014 returns the renew conditions, then
     * onConditionsLoaded issues 1055 for the booking itself. The content view is shown only after
     * the second response.
     */
    private void requestMeetingApptPropertys() {
        showLoading();

        List<NameValuePair> params = new ArrayList<>();

        sendRequest(1014, "https://member.example:8443/consumer/system/meetingApptPropertys", params);
    }

    /**
     * Routes clicks from the three clickable views bound in the view binder.
     */
    @OnClick({R.id.btn_reappt, R.id.fl_add_time_wrapper, R.id.fl_invoice_info})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reappt:
                // The tag holds the pay-fee string set by showFee. A positive amount goes through
                // order creation and payment, while zero or less renews straight away; for example
                // a tag of "0.00" parses to 0.0 and takes submitRenewDirect.
                if (Double.valueOf((String) view.getTag()) > 0) {
                    requestCreateRenewMeetingApptOnline();
                } else {
                    submitRenewDirect();
                }
                break;
            case R.id.fl_add_time_wrapper:
                Intent intent = new Intent(this, DialogMeetingPeriodPicker.class);
                // Conditions stored by onConditionsLoaded, handed to the picker as the
                // "meetingTime" extra.
                MeetingApptConditions meetingTime = (MeetingApptConditions) view.getTag(R.id.item_tag);
                intent.putExtra("meetingTime", meetingTime);

                // The plain tag is the formatted end time set in onRenewParamsLoaded. It is split
                // on its single space into a date part and a time part, which become the picker's
                // dateStart and timeStart. Both tags must already be set when this view is
                // clicked.
                String firstBookTime = (String) view.getTag();
                String[] times = firstBookTime.split(" ");
                String dateStart = times[0];
                String timeStart = times[1];
                intent.putExtra("dateStart", dateStart);
                intent.putExtra("timeStart", timeStart);

                // Request code 117 routes the picker's result to onPeriodPicked.
                startActivityForResult(intent, 117);
                overridePendingTransition(0, 0);
                break;
            case R.id.fl_invoice_info:
                Intent invoiceIntent = new Intent(this, ActivityInvoiceInfo.class);
                invoiceIntent.putExtra("commonObj", invoice);
                // Request code 168 makes onActivityResult re-fetch the invoice from the server
                // rather than read it from the result intent.
                startActivityForResult(invoiceIntent, 168);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, leaving the current period and invoice
        // untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 117:
                    onPeriodPicked(data);
                    break;
                case 168:
                    requestInvoiceInfo();
                    break;
            }
        }
    }

    /**
     * Recomputes the end time from the unchanged startTime. With apptTime 90, the end becomes
     * startTime + 90 * 60 * 1000 = startTime + 5,400,000 ms. The label shows that time, then the
     * fee is requested again for the new length.
     */
    private void onPeriodPicked(Intent data) {
        apptTime = data.getIntExtra("meetingPeriod", 0);
        String meetingPeriodString = data.getStringExtra("meetingPeriodString");
        mTvAddTime.setText(meetingPeriodString);

        TimeUtils.CalendarTime calendarTime = new TimeUtils.CalendarTime();
        endTime = startTime + apptTime * 60 * 1000;
        calendarTime.setTimeInMillis(endTime);
        mTvMeetingEndTime.setText(calendarTime.format("hh:mm"));

        requestMeetingApptFee();
    }

    /**
     * Request 1028; its response goes to onFeeLoaded, which refreshes every price label and the
     * pay-fee tag that the reappt button reads.
     */
    private void requestMeetingApptFee() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("startTime", startTime + ""));
        params.add(new BasicNameValuePair("apptTime", apptTime + ""));
        params.add(new BasicNameValuePair("meetingRoomId", meetingRoomId));
        if (!TextUtils.isEmpty(agreementId)) {
            params.add(new BasicNameValuePair("mtAgreementId", agreementId));
        }
        sendRequest(1028, "https://member.example:8443/consumer/meetingAppt/selectMeetingApptFee", params);
    }

    /**
     * When the invoice switch is on, an invoice with a non-empty user id must already be loaded;
     * otherwise a toast is shown and nothing is sent. Request 1029 creates the order, and
     * onOrderCreated continues with the balance query.
     */
    private void requestCreateRenewMeetingApptOnline() {
        if (mBtnSwitch.isChecked() && (invoice == null || TextUtils.isEmpty(invoice.getUserId()))) {
            showToast(getString(R.string.toast_invoice_not_enough));
            return;
        }

        showLoadingDialog();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("startTime", startTime + ""));
        params.add(new BasicNameValuePair("apptTime", apptTime + ""));
        params.add(new BasicNameValuePair("meetingApptId", meetingApptId));
        if (!TextUtils.isEmpty(agreementId)) {
            params.add(new BasicNameValuePair("mtAgreementId", agreementId));
        }
        // needInvoice is "1" only while the switch is checked; showFee forces the switch off when
        // nothing is payable.
        params.add(new BasicNameValuePair("needInvoice", mBtnSwitch.isChecked() ? "1" : "0"));
        sendRequest(1029, "https://member.example:8443/consumer/meetingAppt/createRenewMeetingApptOnline/v1", params);
    }

    /**
     * Used when the pay fee is zero or less. Request 1030 renews without an order, and its success
     * opens the same success dialog as a paid renewal.
     */
    private void submitRenewDirect() {
        showLoadingDialog();

        // 提交续约
        List<NameValuePair> params2 = new ArrayList<>();
        params2.add(new BasicNameValuePair("startTime", startTime + ""));
        params2.add(new BasicNameValuePair("apptTime", apptTime + ""));
        params2.add(new BasicNameValuePair("meetingApptId", meetingApptId));
        params2.add(new BasicNameValuePair("mtAgreementId", agreementId));
        sendRequest(1030, "https://member.example:8443/consumer/meetingTime/createRenewMeetingApptOnline", params2);
    }

    /**
     * Dispatches on request id. Request 1030 (direct renew) and 1032 (balance payment) share one
     * handler. Requests 1015 and 1035, the payment status reports, only show the server message as
     * a toast.
     */
    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        switch (request.getRequestId()) {
            case 1014:
                onConditionsLoaded(response);
                break;
            case 1055:
                onRenewParamsLoaded(response);
                break;
            case 1028:
                onFeeLoaded(response);
                break;
            case 1029:
                onOrderCreated(response);
                break;
            case 1031:
                showBalanceDialog(response, request);
                break;
            case 1030:
                handleCreateRenewMeetingApptOnlineResponse(response);
                break;
            case 1032:
                handleCreateRenewMeetingApptOnlineResponse(response);
                break;
            case 1033:
                onAlipayParams(response);
                break;
            case 1034:
                onWechatParams(response);
                break;
            case 1015:
            case 1035:
                showToast(new Gson().fromJson(response, LLDataResponseBase.class).getMessage());
                break;
            case 1056:
                onCancelResult(response);
                break;
            case 1166:
                onInvoiceLoaded(response);
                break;
        }
    }

    /**
     * Shows the server message, then the success dialog, whose confirm button leads to
     * ActivityTenant.
     */
    private void handleCreateRenewMeetingApptOnlineResponse(String response) {
        dismissDialog();

        LLDataResponseBase resultBase = new Gson().fromJson(response, LLDataResponseBase.class);
        showToast(resultBase.getMessage());
        showSuccessDialog();
    }

    /**
     * The invoice row becomes visible even when the result is null. The label is set only for a
     * non-null invoice: txt_foreign when the head type is "PERSONAL", txt_unit otherwise.
     */
    private void onInvoiceLoaded(String response) {
        dismissDialog();

        UserInvoiceResponse invoiceResponse = new Gson().fromJson(response, UserInvoiceResponse.class);
        invoice = invoiceResponse.getResult();

        mFlInvoiceInfo.setVisibility(View.VISIBLE);
        if (invoice != null) {
            mTvInvoiceInfo.setText(getString("PERSONAL".equals(invoice.getHeadType()) ? R.string.txt_foreign : R.string.txt_unit));
        }
    }

    private void onCancelResult(String response) {
        dismissDialog();
        LLDataResponseBase resultBase = new Gson().fromJson(response, LLDataResponseBase.class);
        showToast(resultBase.getMessage());
    }

    /**
     * Copies renewTime into timeDur before storing the conditions, so the object handed to the
     * period picker carries the renew value in timeDur. It then chains request 1055.
     */
    private void onConditionsLoaded(String response) {
        MeetingApptConditionsResponse conditionsResponse = new Gson().fromJson(response, MeetingApptConditionsResponse.class);
        MeetingApptConditions conditions = conditionsResponse.getResult();
        conditions.setTimeDur(conditions.getRenewTime());
        mFlAddTimeWrapper.setTag(R.id.item_tag, conditions);

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("meetingApptId", meetingApptId));
        sendRequest(1055, "https://member.example:8443/consumer/meetingAppt/getMeetingApptRenewParams", params);
    }

    /**
     * Fills the screen from the renew params and seeds startTime, endTime and apptTime, which
     * later fee and renew requests reuse.
     */
    private void onRenewParamsLoaded(String response) {
        showContent();
        MeetingApptRenewParamsResponse paramsResponse = new Gson().fromJson(response, MeetingApptRenewParamsResponse.class);
        MeetingApptRenewParams renewParams = paramsResponse.getResult();
        ArrayList<SpaceAgreement> agreementTime = renewParams.getAgreementTime();
        MeetingApptRenew renew = renewParams.getRenew();
        MeetingApptFee fee = renewParams.getMeetingApptFee();

        meetingRoomId = renew.getMeetingRoomId();

        // With no agreement entries, the list and both divider lines are hidden. Otherwise the
        // list gets an adapter that reports selections to onAgreementSelected, and its height is
        // set from its children.
        if (agreementTime == null || agreementTime.isEmpty()) {
            mLineSendTimeTop.setVisibility(View.GONE);
            mLineSendTimeBottom.setVisibility(View.GONE);
            mLLSendTimeWrapper.setVisibility(View.GONE);
        } else {
            AdapterSendMeetingTime adapter = new AdapterSendMeetingTime(this, agreementTime, this);
            mListView.setAdapter(adapter);
            LLUtils.setListViewHeightByChildren(mListView);
        }

        mTvRoomNum.setText(renew.getMeetingNo());
        mTvSpaceUseNum.setText(getString(R.string.txt_use_num_format, renew.getLimitNo()));
        mTvSpacePrice.setText(getString(R.string.txt_price, renew.getPrice()));

        startTime = renew.getStartTime();

        endTime = renew.getEndTime();

        apptTime = renew.getApptTime();
        String meetingPeriodString = LLUtils.formatDuration(apptTime, this);
        mTvAddTime.setText(meetingPeriodString);

        TimeUtils.CalendarTime calendarTime = new TimeUtils.CalendarTime();
        calendarTime.setTimeInMillis(renew.getEndTime());
        mTvMeetingEndTime.setText(calendarTime.format("hh:mm"));

        // The space group id is stored on the price label for requestUserBalance to read.
        mTvMeetingPrice.setTag(renew.getSpaceGroupId());

        // onClicked splits this string on a space, so the format must keep the date and time
        // separated by exactly one space.
        mFlAddTimeWrapper.setTag(calendarTime.format("YYYY.MM.DD hh:mm"));

        // The initial fee comes with the renew params, so no 1028 request is needed until the
        // period or agreement changes.
        showFee(fee);
    }

    /**
     * The message is built as HTML from spaceName and the room-number label; confirming goes to
     * onConfirm.
     */
    private void showSuccessDialog() {
        new DialogConfirmInfomation(this,
                getString(R.string.txt_reappt_success),
                Html.fromHtml(getString(R.string.txt_reappt_success_msg, spaceName, mTvRoomNum.getText().toString())),
                getString(R.string.txt_i_know),
                R.drawable.icon_good_pop,
                this).show();
    }

    /**
     * Stores the balances on mTvPayFee for onPayTypeSelected, and the dialog on mTvAddTime so the
     * progress and dismiss helpers can reach it. The request's data is the timeout string passed
     * by requestUserBalance, and the total is parsed from the reappt button tag.
     */
    private void showBalanceDialog(String response, ApiRequest request) {
        dismissDialog();

        UserSpaceBalanceResponse balancesResponse = new Gson().fromJson(response, UserSpaceBalanceResponse.class);
        ArrayList<UserSpaceBalance> balances = balancesResponse.getResult();
        mTvPayFee.setTag(balances);
        Double totalFee = Double.valueOf((String) mBtnReappt.getTag());
        DialogPayFee dialog = new DialogPayFee(this, totalFee, (String) request.getData(), balances, this);
        dialog.show();
        mTvAddTime.setTag(dialog);
    }

    /**
     * Keeps the charge order id on mTvRoomNum, which every later payment and cancel request sends.
     * It then passes the order timeout on to the balance query.
     */
    private void onOrderCreated(String response) {
        dismissDialog();

        CreateOrderResponse createOrderResponse = new Gson().fromJson(response, CreateOrderResponse.class);
        CreaterOrderResult result = createOrderResponse.getResult();
        mTvRoomNum.setTag(result.getChargeOrderId());
        String timeout = result.getTimeout();

        requestUserBalance(timeout);
    }

    private void requestUserBalance(String timeout) {
        showLoadingDialog();

        List<NameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("spaceGroupId", (String) mTvMeetingPrice.getTag()));
        // The timeout travels on the ApiRequest itself, so showBalanceDialog can read it back
        // through request.getData().
        sendRequest(new ApiRequest(1031, timeout), "https://member.example:8443/consumer/user/selectUserSpaceBalance/v1", params);
    }

    private void onFeeLoaded(String response) {
        MeetingApptFeeResponse feeResponse = new Gson().fromJson(response, MeetingApptFeeResponse.class);
        MeetingApptFee fee = feeResponse.getResult();

        showFee(fee);
    }

    /**
     * Example of the deduction: meetingPrice 50 with meetingFreeTime 90 gives hourStr from 90 /
     * 60.0 = 1.5 and a deduction of 50 * 90 / 60 = 75. With 0 free minutes the deduction row is
     * hidden.
     */
    private void showFee(MeetingApptFee fee) {
        String meetingPrice = "\uFFE5" + fee.getMeetingFee();
        mTvMeetingPrice.setText(meetingPrice);
        mTvTotal.setText(meetingPrice);
        spaceName = fee.getSpaceName();

        double price = fee.getMeetingPrice();
        String priceStr = LLUtils.formatTwoDecimals(price);
        String hourStr = LLUtils.formatTwoDecimals(fee.getMeetingFreeTime() / 60.0);
        int freeMin = fee.getMeetingFreeTime();
        if (freeMin > 0) {
            mRlDeductionWrapper.setVisibility(View.VISIBLE);
            mTvDeductionPrice.setText(getString(R.string.txt_hour_format, "\uFFE5" + priceStr + "x" + hourStr));
            mTvDeductionFee.setText("-\uFFE5" + LLUtils.formatTwoDecimals(price * freeMin / 60));
        } else {
            mRlDeductionWrapper.setVisibility(View.GONE);
        }

        // The pay-fee string is both shown and stored on the button tag, which onClicked and
        // showBalanceDialog parse. Above zero the invoice switch is enabled; otherwise it is
        // unchecked and disabled, and the invoice row is hidden.
        String payFee = fee.getPayFee();
        mTvPayFee.setText("\uFFE5" + payFee);
        mBtnReappt.setTag(payFee);
        if (Double.valueOf(payFee) > 0) {
            mBtnSwitch.setEnabled(true);
        } else {
            mBtnSwitch.setChecked(false);
            mBtnSwitch.setEnabled(false);
            mFlInvoiceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Load requests 1014 and 1055 switch to the load-failed state, and the dialog-based requests
     * close their loading dialog. Requests 1028, 1015 and 1035 run without a dialog, so they get
     * only the toast that every failure shows.
     */
    @Override
    protected void onRequestError(ApiRequest request, String result, String message, String detail) {
        super.onRequestError(request, result, message, detail);
        switch (request.getRequestId()) {
            case 1014:
                showLoadFailed();
                break;
            case 1055:
                showLoadFailed();
                break;
            case 1056:
                dismissDialog();
                break;
            case 1166:
                dismissDialog();
                break;
            case 1029:
                dismissDialog();
                break;
            case 1030:
                dismissDialog();
                break;
            case 1031:
                dismissDialog();
                break;
            case 1032:
                dismissDialog();
                break;
            case 1033:
                dismissDialog();
                break;
            case 1034:
                dismissDialog();
                break;
        }

        showToast(message);
    }

    /**
     * A null result only shows a toast. A timeout of "CANCELLED" closes the pay dialog without
     * paying. Otherwise the progress is shown and PayAsyncTask runs with orderInfo, reporting back
     * through onSuccess, onFailure or onPending.
     */
    private void onAlipayParams(String response) {
        dismissDialog();

        LLRechargeResponse rechargeResponse = new Gson().fromJson(response, LLRechargeResponse.class);
        LLPayParams payParams = rechargeResponse.getResult();
        if (payParams != null) {
            if ("CANCELLED".equals(payParams.getTimeout())) {
                dismissPayDialog();
            } else {
                startPayProgress();
                String orderInfo = payParams.getOrderInfo();
                new PayAsyncTask(this, payParams, this).execute(orderInfo);
            }
        } else {
            showToast("支付参数异常");
        }
    }

    /**
     * Follows the same CANCELLED rule as the Alipay path. The PayReq is filled from the server
     * params, marked with extData "fromReApptMeeting", and sent after registering the returned app
     * id; the outcome arrives later through onNewIntent.
     */
    private void onWechatParams(String response) {
        dismissDialog();

        LLRechargeResponse rechargeResponse = new Gson().fromJson(response, LLRechargeResponse.class);
        LLPayParams result = rechargeResponse.getResult();
        if (result == null) {
            showToast(getString(R.string.txt_pay_params_error));
            return;
        }
        if ("CANCELLED".equals(result.getTimeout())) {
            dismissPayDialog();
        } else {
            startPayProgress();

            PayReq req = new PayReq();
            req.appId = result.getAppid();
            req.partnerId = result.getPartnerid();
            req.prepayId = result.getPrepayid();
            req.packageValue = result.getPackageName();
            req.nonceStr = result.getNoncestr();
            req.timeStamp = result.getTimestamp();
            req.extData = "fromReApptMeeting";
            req.sign = result.getSign();

            wxApi.registerApp(result.getAppid());
            wxApi.sendReq(req);
        }
    }

    /**
     * Any non-null intent stops the progress and reports the result. A missing error code defaults
     * to -1, and only 0 counts as success, which closes the pay dialog and shows the success
     * dialog. The report maps 0 to "9000" and anything else to "4000".
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            stopPayProgress();

            String prepayId = intent.getStringExtra("prepayId");
            int errorCode = intent.getIntExtra("wechatPaymentErrorCode", -1);
            if (errorCode == 0) {
                showToast(getString(R.string.toast_pay_success));
                dismissPayDialog();
                showSuccessDialog();
            }

            reportWechatPayResult(prepayId, errorCode);
        }
    }

    /**
     * These three helpers read the dialog from mTvAddTime's tag and do nothing until
     * showBalanceDialog has stored one.
     */
    private void dismissPayDialog() {
        DialogPayFee dialog = (DialogPayFee) mTvAddTime.getTag();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void startPayProgress() {
        DialogPayFee dialog = (DialogPayFee) mTvAddTime.getTag();
        if (dialog != null) {
            dialog.showPayProgress();
        }
    }

    private void stopPayProgress() {
        DialogPayFee dialog = (DialogPayFee) mTvAddTime.getTag();
        if (dialog != null) {
            dialog.hidePayProgress();
        }
    }

    private void reportWechatPayResult(String prepayId, int errorCode) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("prepayId", prepayId));
        params.add(new BasicNameValuePair("errCode", errorCode == 0 ? "9000" : "4000"));
        params.add(new BasicNameValuePair("thirdPayType", "MEETINGAPPT"));
        sendRequest(1035, "https://member.example:8443/consumer/wechat/appCallback", params);
    }

    @Override
    public void onAgreementSelected(String agreementId) {
        this.agreementId = agreementId;
        requestMeetingApptFee();
    }

    /**
     * Balance payment sends the first balance's agreement id with request 1032. Otherwise
     * ActivityChooseBalance is started with the balances, order id and pay fee, and no result is
     * awaited here.
     */
    @Override
    public void onPayTypeSelected(boolean isBalanceSelected) {
        ArrayList<UserSpaceBalance> balances = (ArrayList<UserSpaceBalance>) mTvPayFee.getTag();
        if (isBalanceSelected) {
            showLoadingDialog();

            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("chargeOrderId", (String) mTvRoomNum.getTag()));
            params.add(new BasicNameValuePair("agreementId", balances.get(0).getAgreementId()));
            sendRequest(1032, "https://member.example:8443/consumer/balance/payMeetingApptOrder", params);
        } else {
            Intent intent = new Intent(this, ActivityChooseBalance.class);
            intent.putExtra("balancesObj", balances);
            intent.putExtra("orderId", (String) mTvRoomNum.getTag());
            intent.putExtra("orderPayFee", (String) mBtnReappt.getTag());
            startActivity(intent);
        }
    }

    @Override
    public void onAlipaySelected() {
        showLoadingDialog();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("chargeOrderId", (String) mTvRoomNum.getTag()));
        sendRequest(1033, "https://member.example:8443/consumer/alipay/meetingAppt/payparams", params);
    }

    @Override
    public void onWechatSelected() {
        showLoadingDialog();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("chargeOrderId", (String) mTvRoomNum.getTag()));
        sendRequest(1034, "https://member.example:8443/consumer/wechat/meetingAppt/payparams", params);
    }

    /**
     * Cancelling closes the pay dialog before request 1056, whose result only shows the server
     * message.
     */
    @Override
    public void onCancelOrder(DialogPayFee dialog) {
        dialog.dismiss();
        showLoadingDialog();

        List<NameValuePair> homeParams = new ArrayList<>();
        homeParams.add(new BasicNameValuePair("chargeOrderId", (String) mTvRoomNum.getTag()));
        sendRequest(1056, "https://member.example:8443/consumer/meetingAppt/cancelNewMeetingAppt", homeParams);
    }

    /************
     * 支付宝支付分割线
     ************/

    @Override
    public void onSuccess(LLPayParams payParams, String obj) {
        // Each PayAsyncTask outcome stops the progress first and reports one status through
        // reportPayStatus: "9000" on success, "4000" on failure, "8000" while pending. Only
        // success closes the pay dialog and shows the success dialog.
        stopPayProgress();
        showToast(getString(R.string.toast_pay_success));
        dismissPayDialog();
        showSuccessDialog();

        reportPayStatus(payParams, "9000");
    }

    @Override
    public void onFailure(LLPayParams payParams, String obj) {
        stopPayProgress();
        LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));

        reportPayStatus(payParams, "4000");
    }

    @Override
    public void onPending(LLPayParams payParams, String obj) {
        stopPayProgress();
        showToast(getString(R.string.toast_pay_confirming));

        reportPayStatus(payParams, "8000");
    }

    /**
     * Request 1015 carries the order number from the pay params; its response is only shown as a
     * toast.
     */
    private void reportPayStatus(LLPayParams payParams, String status) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("orderNo", payParams.getOrderNo()));
        params.add(new BasicNameValuePair("orderStatus", status));
        params.add(new BasicNameValuePair("thirdPayType", "MEETINGAPPT"));
        sendRequest(1015, "https://member.example:8443/consumer/alipay/appCallback", params);
    }

    /**
     * Returns to ActivityTenant with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above
     * an existing instance of it, this screen included.
     */
    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        dialog.dismiss();

        Intent intent = new Intent(this, ActivityTenant.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Turning the switch on shows the invoice row at once when an invoice is cached, or fetches
     * one with request 1166, whose handler makes the row visible. Turning it off only hides the
     * row and keeps the cache.
     */
    @Override
    public void onCheck(LLSwitchButton view, boolean isChecked) {
        if (isChecked) {
            if (invoice != null) {
                mFlInvoiceInfo.setVisibility(View.VISIBLE);
            } else {
                requestInvoiceInfo();
            }
        } else {
            mFlInvoiceInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Also called after returning from ActivityInvoiceInfo, so an edited invoice replaces the
     * cached one.
     */
    private void requestInvoiceInfo() {
        showLoadingDialog();

        List<NameValuePair> params = new ArrayList<>();
        sendRequest(1166, "https://member.example:8443/consumer/invoice/selectUserInvoice", params);
    }
}
