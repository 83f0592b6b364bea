/*
 * Shows how long the user has been using a space and lets them end that use. loadKeeperTime
 * (request 1037) fetches start and end times; their difference seeds usedMinutes, and TimeCounter
 * adds one minute per tick and redraws the hour and minute views. Ending use sends 1038, and on
 * success the keeper flag is cleared, the timer cancelled and a thank-you dialog shown. A 1040
 * reply shows the same dialog when the order is already paid, or otherwise hands its charge order
 * id and timeout to ActivityCafePaying.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusKeeperTime;
import com.braratra.creater.smartoffice.tenant.data.vo.CampusKeeperTimeResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreateOrderResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CreaterOrderResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ActivityCafeUsing extends LLActivityBase {

    @Bind(R.id.tv_campus_time_hour)
    TextView mTvTimeHour;
    @Bind(R.id.tv_campus_time_minute)
    TextView mTvTimeMinute;
    @Bind(R.id.tv_campus_start_time)
    TextView mTvStartTIme;
    @Bind(R.id.tv_campus_space_name)
    TextView mTvCampusSpace;
    @Bind(R.id.tv_dial_telephone)
    TextView mTvCampusPhone;
    @Bind(R.id.tv_the_address)
    TextView mTvTheAddress;
    /**
     * Created once in handleKeeperTime; cancelled on end-using success and in onDestroy.
     */
    private TimeCounter countdownTimer;
    /**
     * Minutes used so far, seeded from the server times and incremented by TimeCounter;
     * refreshDisplayTime renders it.
     */
    private long usedMinutes;
    private String usedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cafe_using_layout);
        initTitleBar();
        loadKeeperTime();
    }

    @Override
    protected void onReload() {
        super.onReload();
        loadKeeperTime();
    }

    private void loadKeeperTime() {
        showLoading();
        String url = "https://member.example:8443/consumer/timekeeper/getUserCampusKeeperTime";
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        sendRequest(1037, url, nvpList);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String responseJson) {
        super.onRequestSuccess(request, responseJson);
        switch (request.getRequestId()) {
            case 1037:
                handleKeeperTime(responseJson);
                break;
            case 1038:
                handleEndUsingSuccess(responseJson);
                break;
            case 1040:
                handleOrderResult(responseJson);
                break;
        }
    }

    /**
     * Any status other than PAYED marks the user as in arrears and opens ActivityCafePaying with
     * the charge order id and timeout as extras. Its handleArrearInfo reads those extras to open
     * the pay dialog at once, and finish() keeps this screen out of the back stack.
     */
    private void handleOrderResult(String responseJson) {
        dismissDialog();
        Gson jsonConverter = new Gson();
        CreateOrderResponse response = jsonConverter.fromJson(responseJson, CreateOrderResponse.class);
        CreaterOrderResult result =response.getResult();
        boolean isAPayedOrder = "PAYED".equals(result.getOrderStatus());
        if (isAPayedOrder) {
            int usedOfflineTime = 0;
            try {
                usedOfflineTime = Integer.valueOf(usedTime);
            } catch (Exception e) {
                // keeps 0 when the used time is missing or not a number
            }
            DialogConfirmInfomation dialog = new DialogConfirmInfomation(this,
                    getString(R.string.txt_thanks_for_using),
                    getString(R.string.txt_cafe_end_using_tips, LLUtils.formatDuration(usedOfflineTime, this)),
                    getString(R.string.txt_i_know), R.drawable.win, new CafeUsingExitDialogListener(this));
            dialog.show();
        } else {
            String timeout = result.getTimeout();
            String chargeOrderId = result.getChargeOrderId();
            LLUserDataEngine.getInstance().getUser().setIsArrear("1");
            Intent intent = new Intent(this, ActivityCafePaying.class);
            intent.putExtra("campusOrderId", chargeOrderId);
            intent.putExtra("campusOrderTimeout", timeout);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Fills the stay details and seeds usedMinutes from endTime − startTime in milliseconds;
     * integer division drops partial minutes, so 150000 ms gives 2.
     */
    private void handleKeeperTime(String responseJson) {
        showContent();
        Gson jsonConverter = new Gson();
        CampusKeeperTimeResponse response =
                jsonConverter.fromJson(responseJson, CampusKeeperTimeResponse.class);
        CampusKeeperTime time = response.getResult();
        final long startTime = time.getStartTime();
        mTvStartTIme.setText(LLUtils.formatTime(startTime, "yyyy.MM.dd HH:mm"));
        mTvCampusSpace.setText(time.getSpaceGroupName());
        mTvCampusPhone.setText(time.getServerMobile());
        mTvTheAddress.setText(time.getCampusAddress());
        final long endTime = time.getEndTime();
        final long usingTime = endTime - startTime;
        usedMinutes = usingTime / 1000 / 60;
        refreshDisplayTime();
        // The timer is started only once, so a reload refreshes usedMinutes without adding a
        // second ticking timer.
        if (countdownTimer == null) {
            countdownTimer = new TimeCounter();
            countdownTimer.start();
        }
    }

    /**
     * Splits usedMinutes into hours and minutes and pads each value below 10 with a leading zero:
     * 125 gives 02 and 05. 100 hours or more show three digits.
     */
    private void refreshDisplayTime() {
        final long hours = usedMinutes / 60;
        final long minutes = usedMinutes % 60;
        mTvTimeHour.setText(hours < 10 ? "0" + hours : String.valueOf(hours));
        mTvTimeMinute.setText(minutes < 10 ? "0" + minutes : String.valueOf(minutes));
    }

    /**
     * Stops the timer so the shown time freezes before the dialog appears.
     */
    private void handleEndUsingSuccess(String responseJson) {
        dismissDialog();
        LLUserDataEngine.getInstance().getUser().setIsKeeper("0");
        cancelTimer();
        DialogConfirmInfomation dialog = new DialogConfirmInfomation(this,
                getString(R.string.txt_thanks_for_using),
                null,
                getString(R.string.txt_i_know), R.drawable.win, new CafeUsingExitDialogSecondListener(this));
        dialog.show();
    }

    @Override
    protected void onRequestError(ApiRequest request, String responseJson, String errorMessage, String errorCode) {
        super.onRequestError(request, responseJson, errorMessage, errorCode);
        switch (request.getRequestId()) {
            case 1037:
                showLoadFailed();
                showToast(errorMessage);
                break;
            case 1038:
            case 1040:
                dismissDialog();
                showToast(errorMessage);
                break;
        }
    }

    private void initTitleBar() {
        setTitleText(getString(R.string.title_time_used_length));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    @OnClick(R.id.btn_end_using)
    public void endUsing() {
        requestEndUsing();
    }

    @Override
    protected void onRequestDialogConfirm(int resultCode) {
        super.onRequestDialogConfirm(resultCode);
        requestEndUsing();
    }

    private void requestEndUsing() {
        showLoadingDialog();
        String url = "https://member.example:8443/consumer/timekeeper/endUserCampusTimeKeeper";
        List<NameValuePair> nvpList = new ArrayList<NameValuePair>();
        sendRequest(1038, url, nvpList);
    }

    @OnClick(R.id.tv_dial_telephone)
    public void dialTel() {
        // Dials whatever number the view shows, filled from getServerMobile in handleKeeperTime.
        LLUtils.callPhone(this, mTvCampusPhone.getText().toString());
    }

    @Override
    protected void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    private void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @OnClick(R.id.ll_time_using_wrapper)
    public void test() {
    }

    /**
     * Used to count up: onFinish does nothing, and each 60000 ms tick adds one minute to
     * usedMinutes and redraws.
     */
    private final class TimeCounter extends CountDownTimer {
        private boolean firstTickDone;

        public TimeCounter() {
            super(128849018820000L, 60000L);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long arg0) {
            // CountDownTimer delivers a first onTick as soon as start() is called. Skipping it
            // keeps the freshly seeded value from gaining a minute at once, so 59 stays 00:59
            // until a full minute has passed.
            if (!firstTickDone) {
                firstTickDone = true;
                return;
            }
            usedMinutes++;
            refreshDisplayTime();
        }
    }

}
