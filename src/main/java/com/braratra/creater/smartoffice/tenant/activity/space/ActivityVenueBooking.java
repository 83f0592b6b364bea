/*
 * Runs a venue booking and payment screen: the user picks a room, a start time and a duration
 * through child activities, the screen asks the server for the fee, creates an order, then pays
 * through a payment dialog. Every server call goes through sendRequest with a numeric request id,
 * and onRequestSuccess and onRequestError dispatch on that id to the handler for each step. State
 * is kept in fields and in view tags: mTvOfficeAddr's tag holds the picked ActivityRoom,
 * mTvContactPhone's tag the charge order id, and mTvOpenTime's tag the open DialogPayFee. Steps
 * must come in order: room before start time, start time before duration, and an order before any
 * payment method.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoom;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusApptParams;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusApptParamsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.data.vo.LLRechargeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditions;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptConditionsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoice;
import com.braratra.creater.smartoffice.tenant.data.vo.UserInvoiceResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.io.PayAsyncTask;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLSwitchButton;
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

public class ActivityVenueBooking extends LLActivityBase implements DialogPayFee.PayFeeListener,
        PayAsyncTask.PayCallback, DialogConfirmInfomation.ConfirmInfomationListener, LLSwitchButton.OnCheckListener {
    @Bind(R.id.tv_office_addr)
    TextView mTvOfficeAddr;
    @Bind(R.id.tv_use_time)
    TextView mTvUseTime; //预定时间
    @Bind(R.id.tv_work_time)
    TextView mTvWorkTime; //使用时长
    @Bind(R.id.tv_use_num)
    TextView mTvUseNum; //容纳人数
    @Bind(R.id.tv_contact_person)
    TextView mTvContactPerson;
    @Bind(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @Bind(R.id.tv_open_time)
    TextView mTvOpenTime;
    @Bind(R.id.tv_fee)
    TextView mTvFee; //产生的费用

    @Bind(R.id.fl_fee_wrapper)
    FrameLayout mFlFeeWrapper;

    @Bind(R.id.btn_switch)
    LLSwitchButton mBtnSwitch;
    @Bind(R.id.fl_invoice_info)
    FrameLayout mFlInvoiceInfo;
    @Bind(R.id.tv_invoice_info)
    TextView mTvInvoiceInfo;

    /**
     * Invoice header loaded by request 1166; null until that returns a result, and onCheck uses
     * null to decide whether to fetch it.
     */
    private UserInvoice invoiceInfo;

    /**
     * Set only in onRoomPicked; empty means no room yet, which onClicked and loadFee check before
     * doing anything else.
     */
    private String activityRoomId;
    /**
     * Filled by request 1168 for the picked room; supplies the open hours, the minimum duration
     * used in onActivityResult, and is handed to both pickers.
     */
    private MeetingApptConditions apptConditions;
    /**
     * Zero means no start chosen yet; btn_pay refuses to submit while it is zero, and
     * openTimePicker only passes it on when positive.
     */
    private long meetingTimeMillis; // 选择的某天的毫秒数
    /**
     * Handed back to DialogMeetingBeginTime together with meetingTimeMillis once a start exists;
     * reset to 0 when the room changes.
     */
    private int dayPosition;
    /**
     * Zero means no duration; reset to 0 when the room or start changes, or when the picked value
     * is under the minimum.
     */
    private int meetingPeriod; // 目前会议时间段，分钟单位
    /**
     * End of the booking in epoch millis, that is start plus meetingPeriod minutes; cleared
     * together with the duration.
     */
    private long periodEndMillis;

    IWXAPI wxApi;
    /**
     * Fee text from request 1051; showFee and onOrderCreated parse it with Double.valueOf, so a
     * non-empty value must be numeric.
     */
    private String fee;
    private int apptType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout; startWechatPay sends payment requests through it.
        wxApi = WXAPIFactory.createWXAPI(this, null);

        setContentView(R.layout.activity_venue_booking);

        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_venue_booking));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        // The invoice switch starts off and disabled; only showFee enables it, once a positive fee
        // arrives.
        mBtnSwitch.setChecked(false);
        mBtnSwitch.setEnabled(false);
        mBtnSwitch.setOnCheckListener(this);

        // Request 1052 carries no parameters; its reply fills the contact name and phone in
        // showCampusParams.
        requestApptParams();
    }

    private void requestApptParams() {
        List<BasicNameValuePair> params = new ArrayList<>();
        sendRequest(1052, "https://member.tenant.example:8443/consumer/campusAppt/getparams", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String responseString) {
        super.onRequestSuccess(apiRequest, responseString);

        // Ids not listed here get nothing beyond the base handling. 1015 and 1035 are both payment
        // result reports, and their reply message is only toasted.
        switch (apiRequest.getRequestId()) {
            case 1015: // 上报支付结果成功
            case 1035:
                LLDataResponseBase reportResponse = new Gson().fromJson(responseString, LLDataResponseBase.class);
                showToast(reportResponse.getMessage());
                break;
            case 1031:
                onAckResponse(responseString);
                break;
            case 1032:
                showResultAndExit(responseString);
                break;
            case 1033:
                startAlipay(responseString);
                break;
            case 1034:
                startWechatPay(responseString);
                break;
            case 1052:
                showCampusParams(responseString);
                break;
            case 1053:
                onOrderCreated(responseString);
                break;
            case 1054: //预定场地
                onBookingSucceeded(responseString);
                break;
            case 1051: //预定的费用
                showFee(responseString);
                break;
            case 1057:
                onCancelOrder(responseString);
                break;
            case 1168:
                handleActivityApptPropertysResponse(responseString);
                break;
            case 1166: //选择invoice回调
                handleUserInvoiceResponse(responseString);
                break;
        }
    }

    private void handleUserInvoiceResponse(String responseString) {
        dismissDialog();
        UserInvoiceResponse response = new Gson().fromJson(responseString, UserInvoiceResponse.class);

        invoiceInfo = response.getResult();
        mFlInvoiceInfo.setVisibility(View.VISIBLE);
        // With a null result the invoice section is still shown, but its label keeps whatever text
        // it had.
        if (invoiceInfo != null) {
            // A head type of "PERSONAL" picks txt_foreign; any other value, including null, picks
            // txt_unit.
            mTvInvoiceInfo.setText(getString("PERSONAL".equals(invoiceInfo.getHeadType()) ? R.string.txt_foreign : R.string.txt_unit));
        }
    }

    private void handleActivityApptPropertysResponse(String responseString) {
        MeetingApptConditionsResponse response = new Gson().fromJson(responseString, MeetingApptConditionsResponse.class);
        apptConditions = response.getResult();

        // Shown as start and end hour joined by a dash, for example 9 and 18 give "9-18".
        mTvOpenTime.setText(apptConditions.getStartHour() + "-" + apptConditions.getEndHour());
    }

    private void showResultAndExit(String responseString) {
        dismissDialog();

        LLDataResponseBase baseResponse = new Gson().fromJson(responseString, LLDataResponseBase.class);
        showToast(baseResponse.getMessage());

        Intent intent = new Intent(this, ActivityTenant.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if ActivityTenant is already in the task, the activities
        // above it, this one included, are finished instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onCancelOrder(String responseString) {
        dismissDialog();

        LLDataResponseBase orderCreateResponse = new Gson().fromJson(responseString, LLDataResponseBase.class);
        showToast(orderCreateResponse.getMessage());
    }

    private void openVenueAddrDialog() {
        // Reads the room stored as tag by onRoomPicked; group name and activity number are joined
        // without a separator, e.g. "B" and "101" give "B101".
        ActivityRoom activityRoom = (ActivityRoom) mTvOfficeAddr.getTag();
        DialogConfirmInfomation infomation = new DialogConfirmInfomation(this, getString(R.string.txt_appt_success),
                Html.fromHtml(getString(R.string.txt_appt_venue_success_msg, activityRoom.getSpaceGroupName() + activityRoom.getActivityNo())), getString(R.string.txt_i_know), R.drawable.win, this);
        infomation.show();
    }

    @Override
    protected void onRequestError(ApiRequest apiRequest, String errorCode, String errorMsg, String originalData) {
        super.onRequestError(apiRequest, errorCode, errorMsg, originalData);

        switch (apiRequest.getRequestId()) {
            case 1031:
            case 1032:
            case 1033:
            case 1034:
            case 1057:
            case 1166:
                // For these ids only the loading dialog is closed; the shared toast after the
                // switch then shows errorMsg.
                dismissDialog();
                break;
            case 1053:
            case 1054: {
                dismissDialog();

                // For order creation and booking, these three codes only toast; any other code
                // opens a dialog that offers the detail view.
                if ("10001".equals(errorCode) || "10007".equals(errorCode) || "10011".equals(errorCode)) {
                    showToast(errorMsg);
                } else {
                    DialogConfirmInfomation infomation = new DialogConfirmInfomation(this, getString(R.string.txt_not_match_warn),
                            errorMsg, getString(R.string.txt_check_detail), R.drawable.lost, this);
                    // Marking the dialog enabled is what makes onConfirm open
                    // ActivityMeetingDetail instead of ActivityTenant.
                    infomation.setEnabled(true);
                    infomation.show();
                }
                // Returning here skips the final toast, so the message is not shown a second time.
                return;
            }
        }
        // Every id not handled above, such as 1051, 1052 and 1168, ends here after the base
        // handling.
        showToast(errorMsg);
    }

    private void startAlipay(String responseString) {
        dismissDialog();

        LLRechargeResponse rechargeResponse = new Gson().fromJson(responseString, LLRechargeResponse.class);

        LLPayParams parameters = rechargeResponse.getResult();
        if (null != parameters) {
            // A timeout value of "CANCELLED" is treated as an expired order: the user is told and
            // the pay dialog is closed instead of paying.
            if ("CANCELLED".equals(parameters.getTimeout())) {
                showToast(getString(R.string.txt_order_expired_tips));
                dismissPayFee();
            } else {
                showPayDialogLoading();

                String orderInfo = parameters.getOrderInfo();

                // PayAsyncTask reports back through onSuccess, onFailure or onPending on this
                // activity, each of which hides the pay progress.
                new PayAsyncTask(this, parameters, this).execute(orderInfo);
            }
        } else {
            showToast(getString(R.string.txt_pay_params_error));
        }
    }

    private void startWechatPay(String responseString) {
        dismissDialog();

        LLRechargeResponse rechargeResponse = new Gson().fromJson(responseString, LLRechargeResponse.class);
        LLPayParams parameters = rechargeResponse.getResult();
        if (parameters == null) {
            showToast(getString(R.string.txt_pay_params_error));
            return;
        }

        // Same expiry check as in startAlipay; a null result was already rejected above.
        if ("CANCELLED".equals(parameters.getTimeout())) {
            showToast(getString(R.string.txt_order_expired_tips));
            dismissPayFee();
        } else {
            showPayDialogLoading();
            PayReq request = new PayReq();
            request.appId = parameters.getAppid();
            request.partnerId = parameters.getPartnerid();
            request.prepayId = parameters.getPrepayid();
            request.packageValue = parameters.getPackageName();
            request.nonceStr = parameters.getNoncestr();
            request.timeStamp = parameters.getTimestamp();
            request.extData = "fromApptVenue";
            request.sign = parameters.getSign();

            // The app id from the server is registered before each sendReq. The result comes back
            // to onNewIntent as an intent without a meetingTime extra.
            wxApi.registerApp(parameters.getAppid());
            wxApi.sendReq(request);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // One intent kind carries a new start time in meetingTime; any intent without it is read
        // as a payment result.
        if (null != intent) {
            String timeSelected = intent.getStringExtra("meetingTime");
            if (!TextUtils.isEmpty(timeSelected)) {
                // Unlike the picker result handled in onActivityResult, this path also takes
                // meetingPeriod from the intent and reloads the fee at once.
                meetingTimeMillis = intent.getLongExtra("meetingTimeMill", 0);
                dayPosition = intent.getIntExtra("dayPosition", 0);

                mTvUseTime.setText(timeSelected);

                meetingPeriod = intent.getIntExtra("meetingPeriod", 0);
                mTvWorkTime.setText(intent.getStringExtra("meetingPeriodString"));

                loadFee();
            } else {
                hidePayDialogLoading();
                String prepayId = intent.getStringExtra("prepayId");
                // A missing code defaults to -1 and counts as a failure. Only 0 closes the pay
                // dialog and shows the venue dialog, but the result is reported for every code.
                int errorCode = intent.getIntExtra("wechatPaymentErrorCode", -1);
                if (0 == errorCode) {
                    showToast(getString(R.string.toast_pay_success));
                    dismissPayFee();
                    openVenueAddrDialog();
                }

                reportWechatResult(prepayId, errorCode);
            }
        }
    }

    private void dismissPayFee() {
        // onOrderCreated stores the pay dialog as mTvOpenTime's tag; before any order exists the
        // tag is null, and these three helpers then do nothing.
        DialogPayFee payFee = (DialogPayFee) mTvOpenTime.getTag();
        if (null != payFee) {
            payFee.dismiss();
        }
    }

    private void showPayDialogLoading() {
        DialogPayFee payFee = (DialogPayFee) mTvOpenTime.getTag();
        if (null != payFee) {
            payFee.showPayProgress();
        }
    }

    private void hidePayDialogLoading() {
        DialogPayFee payFee = (DialogPayFee) mTvOpenTime.getTag();
        if (null != payFee) {
            payFee.hidePayProgress();
        }
    }

    private void reportWechatResult(String prepayId, int errorCode) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("prepayId", prepayId));
        // The payment code is reduced to two values: 0 becomes "9000" and every other code becomes
        // "4000".
        params.add(new BasicNameValuePair("errCode", errorCode == 0 ? "9000" : "4000"));
        params.add(new BasicNameValuePair("thirdPayType", "CAMPUSAPPT"));
        sendRequest(1035, "https://member.tenant.example:8443/consumer/wechat/appCallback", params);
    }

    private void onAckResponse(String responseString) {
        // Request 1031 only closes the loading dialog; the reply body is not read.
        dismissDialog();
    }

    private void onBookingSucceeded(String responseString) {
        dismissDialog();
        LLDataResponseBase baseResponse = new Gson().fromJson(responseString, LLDataResponseBase.class);
        showToast(baseResponse.getMessage());

        openVenueAddrDialog();
    }

    private void onOrderCreated(String responseString) {
        dismissDialog();

        CreateOrderResponse orderResponse = new Gson().fromJson(responseString, CreateOrderResponse.class);
        CreaterOrderResult orderResult = orderResponse.getResult();
        // The charge order id is kept here for onAlipaySelected, onWechatSelected and
        // onCancelOrder, which read it back as a String.
        mTvContactPhone.setTag(orderResult.getChargeOrderId());
        // An empty fee passes a null amount to the dialog; otherwise the text is parsed, e.g.
        // "120.5" gives 120.5.
        DialogPayFee payFee = new DialogPayFee(this, TextUtils.isEmpty(fee) ? null : Double.valueOf(fee), orderResult.getTimeout(), null, this);
        payFee.show();
        mTvOpenTime.setTag(payFee);
    }

    private void showCampusParams(String responseString) {
        CampusApptParamsResponse response = new Gson().fromJson(responseString, CampusApptParamsResponse.class);
        CampusApptParams campusApptParams = response.getResult();
        mTvContactPerson.setText(campusApptParams.getApptorName());
        mTvContactPhone.setText(campusApptParams.getMobile());
    }

    private void showFee(String responseString) {
        LLCommonStringResultResponse baseResponse = new Gson().fromJson(responseString, LLCommonStringResultResponse.class);
        fee = baseResponse.getResult();
        if (!TextUtils.isEmpty(fee)) {
            mFlFeeWrapper.setVisibility(View.VISIBLE);
            // E.g. a fee of "80" is shown as "￥80".
            mTvFee.setText("￥" + fee);
        } else {
            mFlFeeWrapper.setVisibility(View.GONE);
        }

        // The invoice switch is usable only for a positive fee. For "0" or an empty fee it is
        // forced off and disabled and the invoice section is hidden, so submitBooking sends
        // needInvoice "0".
        if (!TextUtils.isEmpty(fee) && Double.valueOf(fee) > 0) {
            mBtnSwitch.setEnabled(true);
        } else {
            mBtnSwitch.setChecked(false);
            mBtnSwitch.setEnabled(false);
            mFlInvoiceInfo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_office_addr, R.id.fl_appt_day, R.id.fl_work_time_wrapper,
            R.id.btn_pay, R.id.fl_invoice_info})
    void onClicked(View view) {
        // Picking the date, picking the duration and paying all need a room first; on btn_pay the
        // checks run room, then start, then duration, so the first missing item is the one named.
        switch (view.getId()) {
            case R.id.tv_office_addr:
                openVenueAddr();
                break;
            case R.id.fl_invoice_info:
                Intent infoIntent = new Intent(this, ActivityInvoiceInfo.class);
                infoIntent.putExtra("commonObj", invoiceInfo);
                // onActivityResult handles request code 168 by reloading the invoice from the
                // server rather than reading the returned data, and only when the result is
                // RESULT_OK with data.
                startActivityForResult(infoIntent, 168);

                break;
            case R.id.fl_appt_day:
                if (TextUtils.isEmpty(activityRoomId)) {
                    showToast(getString(R.string.txt_venue_addr_null_warn));
                } else {
                    openTimePicker();
                }
                break;
            case R.id.fl_work_time_wrapper:
                if (TextUtils.isEmpty(activityRoomId)) {
                    showToast(getString(R.string.txt_venue_addr_null_warn));
                } else {
                    openPeriodPicker();
                }
                break;
            case R.id.btn_pay:
                // The event is tracked before validation, so taps that fail a check are counted
                // too.
                LLUtils.trackEvent(this, "Event_AreaBook_Submit");
                if (TextUtils.isEmpty(activityRoomId)) {
                    showToast(getString(R.string.txt_venue_addr_null_warn));
                } else if (0 == meetingTimeMillis) {
                    showToast(getString(R.string.toast_appt_day_null));
                } else if (meetingPeriod == 0) {
                    showToast(getString(R.string.toat_work_time_null));
                } else {
                    submitBooking();
                }
                break;
        }
    }

    private void openTimePicker() {
        if (apptConditions == null) {
            showToast(getString(R.string.txt_venue_addr_null_warn));
            return;
        }

        Intent contentIntent = new Intent(this, DialogMeetingBeginTime.class);
        contentIntent.putExtra("meetingTime", apptConditions);
        contentIntent.putExtra("fromWorkAppt", true);
        // A previous choice is passed back only once a start exists (meetingTimeMillis above 0).
        if (0 < meetingTimeMillis) {
            contentIntent.putExtra("meetingTimeMill", meetingTimeMillis);
            contentIntent.putExtra("dayPosition", dayPosition);
        }
        startActivityForResult(contentIntent, 164);
        overridePendingTransition(0, 0);
    }

    private void openPeriodPicker() {
        // The duration picker needs a start. The shown start text is split on the space and the
        // date is cut at "(", e.g. "2017.05.03(Wed) 14:30" gives dateStart "2017.05.03" and
        // timeStart "14:30".
        if (TextUtils.isEmpty(mTvUseTime.getText())) {
            showToast(getString(R.string.toast_choose_start_time));
            return;
        }

        Intent intent = new Intent(this, DialogMeetingPeriodPicker.class);
        intent.putExtra("meetingTime", apptConditions);
        String timeSelected = mTvUseTime.getText().toString();
        String[] splitStr = timeSelected.split(" "); // 2016.04.12(周二) 09:50
        String dateStr = splitStr[0];
        String timeStr = splitStr[1];

        intent.putExtra("dateStart", dateStr.split("\\(")[0]);
        intent.putExtra("timeStart", timeStr);
        startActivityForResult(intent, 158);

        overridePendingTransition(0, 0);
    }

    private void submitBooking() {
        showLoadingDialog();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("activityRoomId", activityRoomId));
        params.add(new BasicNameValuePair("startTime", String.valueOf(meetingTimeMillis)));
        params.add(new BasicNameValuePair("apptTime", String.valueOf(meetingPeriod)));
        // needInvoice is "1" only while the switch is checked.
        params.add(new BasicNameValuePair("needInvoice", mBtnSwitch.isChecked() ? "1" : "0"));
        // A successful reply to 1053 opens the pay dialog in onOrderCreated; failures go to the
        // 1053 branch of onRequestError.
        sendRequest(1053, "https://member.tenant.example:8443/consumer/activityAppt/createActivityApptOnline", params);
    }


    private void openVenueAddr() {
        Intent contentIntent = new Intent(this, ActivityVenueAddr.class);
        startActivityForResult(contentIntent, 116);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that were cancelled or carry no data are ignored, so closing a picker without a
        // choice leaves all state as it was.
        if (RESULT_OK != resultCode || data == null) {
            return;
        }

        switch (requestCode) {
            case 116:
                onRoomPicked(data);
                break;
            case 158:
                meetingPeriod = data.getIntExtra("meetingPeriod", 0);
                // E.g. with a minimum of 60 and a pick of 30, meetingPeriod goes back to 0, the
                // minimum is toasted and no fee is requested.
                int minMeetingPeriod = apptConditions.getTimeDur();
                if (meetingPeriod < minMeetingPeriod) {
                    meetingPeriod = 0;
                    showToast(getString(R.string.txt_min_meeting_duration, minMeetingPeriod));
                    return;
                }

                String workPeriodName = data.getStringExtra("meetingPeriodString");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                String timeSelected = mTvUseTime.getText().toString();
                String[] splitStr = timeSelected.split(" "); // 2016.04.12(周二) 09:50
                String dateStr = splitStr[0];
                String timeStr = splitStr[1];
                try {
                    // E.g. "2017.05.03(Wed) 14:30" with 90 minutes parses to 14:30, adding the
                    // minutes gives 16:00, and the label reads the period name followed by
                    // "(16:00" plus txt_ending and ")". Calendar carries past midnight, so 23:30
                    // plus 60 minutes gives 00:30 on the next day.
                    Date date = dateFormat.parse(dateStr.split("\\(")[0] + " " + timeStr);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.MINUTE, meetingPeriod);
                    // The same formatter is switched to hours and minutes only, for the end time
                    // label.
                    dateFormat.applyPattern("HH:mm");
                    String endTime = dateFormat.format(calendar.getTime());
                    periodEndMillis = calendar.getTimeInMillis();
                    mTvWorkTime.setText(workPeriodName + "(" + endTime + getString(R.string.txt_ending) + ")");
                } catch (ParseException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.toast_invalidate_time));
                    // Returning here skips loadFee, so no fee is requested for a duration whose
                    // end could not be worked out.
                    return;
                }

                loadFee();

                break;
            // A new start clears the duration, its end and the fee text, because the duration was
            // chosen relative to the old start.
            case 164:
                String timeSelected1 = data.getStringExtra("timeSelected");
                meetingTimeMillis = data.getLongExtra("meetingTimeMill", 0);
                dayPosition = data.getIntExtra("dayPosition", 0);
                mTvUseTime.setText(timeSelected1);
                meetingPeriod = 0;
                periodEndMillis = 0;
                mTvWorkTime.setText("");
                mTvFee.setText("");
                break;
            case 168:
                loadInvoice();
                break;
        }
    }

    private void onRoomPicked(Intent data) {
        // The picker returns the room under "clickItem"; it is stored as tag for
        // openVenueAddrDialog and onConfirm.
        ActivityRoom apptRoom = (ActivityRoom) data.getSerializableExtra("clickItem");
        activityRoomId = apptRoom.getActivityRoomId();
        mTvOfficeAddr.setTag(apptRoom);
        mTvOfficeAddr.setText(apptRoom.getSpaceGroupName() + "(" + apptRoom.getActivityNo() + ")");
        mTvOfficeAddr.setTextColor(getResources().getColor(R.color.deepgray));
        mTvUseNum.setText(getString(R.string.txt_people_format, apptRoom.getMaxCount()));
        mTvUseTime.setText("");
        mTvWorkTime.setText("");
        mTvFee.setText("");
        // Everything chosen for the previous room is reset, so date and duration must be picked
        // again.
        meetingTimeMillis = 0;
        dayPosition = 0;
        meetingPeriod = 0;
        periodEndMillis = 0;

        // The reply to 1168 fills apptConditions, which openTimePicker needs before it opens.
        loadVenueProperties(apptRoom.getSpaceId());
    }

    private void loadVenueProperties(String spaceId) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("spaceId", spaceId));
        sendRequest(1168, "https://member.tenant.example:8443/consumer/activityAppt/selectActivityApptPropertys", params);
    }

    private void loadFee() {
        // Without a room no request is sent. The fee is asked for by room id and duration in
        // minutes, which is 0 when onNewIntent supplies none.
        if (TextUtils.isEmpty(activityRoomId)) {
            return;
        }

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("activityRoomId", activityRoomId));
        params.add(new BasicNameValuePair("apptTime", String.valueOf(meetingPeriod)));
        sendRequest(1051, "https://member.tenant.example:8443/consumer/activityAppt/selectActivityApptFee", params);
    }

    @Override
    public void onAlipaySelected() {
        showLoadingDialog();

        List<BasicNameValuePair> params = new ArrayList<>();
        // All three order actions read the charge order id that onOrderCreated stored as
        // mTvContactPhone's tag.
        params.add(new BasicNameValuePair("chargeOrderId", (String) mTvContactPhone.getTag()));
        sendRequest(1033, "https://member.tenant.example:8443/consumer/alipay/activityAppt/payparams", params);
    }

    @Override
    public void onWechatSelected() {
        showLoadingDialog();

        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("chargeOrderId", (String) mTvContactPhone.getTag()));
        sendRequest(1034, "https://member.tenant.example:8443/consumer/wechat/activityAppt/payparams", params);
    }

    @Override
    public void onCancelOrder(DialogPayFee payFee) {
        // The pay dialog closes before the cancel request; the reply to 1057 is only toasted.
        payFee.dismiss();

        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("chargeOrderId", (String)mTvContactPhone.getTag()));
        sendRequest(1057, "https://member.tenant.example:8443/consumer/activityAppt/cancelNewActivityAppt", params);
    }

    @Override
    public void onSuccess(LLPayParams payParams, String orderNo) {
        hidePayDialogLoading();

        showToast(getString(R.string.toast_pay_success));
        dismissPayFee();
        openVenueAddrDialog();

        // The three callbacks report "9000" for success, "4000" for failure and "8000" for
        // pending, all through request 1015, whose reply message is toasted.
        reportPayStatus(payParams, "9000");
    }

    @Override
    public void onFailure(LLPayParams payParams, String orderNo) {
        hidePayDialogLoading();

        LLUtils.showShortToast(this, getString(R.string.toast_pay_fial));
        reportPayStatus(payParams, "4000");
    }

    @Override
    public void onPending(LLPayParams payParams, String orderNo) {
        hidePayDialogLoading();

        showToast(getString(R.string.toast_pay_confirming));

        reportPayStatus(payParams, "8000");
    }

    private void reportPayStatus(LLPayParams parameters, String resultStatus) {
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("orderNo", parameters.getOrderNo()));
        params.add(new BasicNameValuePair("orderStatus", resultStatus));
        params.add(new BasicNameValuePair("thirdPayType", "CAMPUSAPPT"));

        sendRequest(1015, "https://member.tenant.example:8443/consumer/alipay/appCallback", params);
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        dialog.dismiss();

        // Only the error dialog from onRequestError is marked enabled, and it leads to
        // ActivityMeetingDetail with the room, conditions and start. A dialog whose isEnabled is
        // false returns to ActivityTenant.
        if (!dialog.isEnabled()) {
            Intent intent = new Intent(this, ActivityTenant.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent meetingIntent = new Intent(this, ActivityMeetingDetail.class);
            ActivityRoom meetingRoom = (ActivityRoom) mTvOfficeAddr.getTag();
            meetingIntent.putExtra("apptRoom", meetingRoom);
            meetingIntent.putExtra("meetingTime", apptConditions);
            meetingIntent.putExtra("meetingTimeMill", meetingTimeMillis);
            startActivity(meetingIntent);
        }
    }

    @Override
    public void onCheck(LLSwitchButton switchButton, boolean isChecked) {
        // Switching on fetches the invoice only when none is cached. Switching off hides the
        // section but keeps invoiceInfo for the next time.
        if (isChecked) {
            if (invoiceInfo != null) {
                mFlInvoiceInfo.setVisibility(View.VISIBLE);
            } else {
                loadInvoice();
            }
        } else {
            mFlInvoiceInfo.setVisibility(View.GONE);
        }
    }

    private void loadInvoice() {
        // The loading dialog is closed by handleUserInvoiceResponse on success or by the 1166 case
        // in onRequestError.
        showLoadingDialog();

        List<BasicNameValuePair> params = new ArrayList<>();
        sendRequest(1166, "https://member.tenant.example:8443/consumer/invoice/selectUserInvoice", params);
    }

    @Override
    public void onPayTypeSelected(boolean isChecked) {

    }
}
