/*
 * Shows the details of one campus appointment and lets the user cancel it. onCreate reads the
 * ApptRecord passed under the "appointment" extra and posts its item id as campusApptId. Replies
 * arrive through onRequestSuccess and onRequestError, which route on request id: 1058 fills the
 * views and 1059 finishes a cancellation. Cancelling goes through a confirmation dialog whose
 * confirm callback sends the refund request; on success the cancelled record returns to the caller
 * with RESULT_OK and the screen closes.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AppointmentCampusDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.AppointmentCampusDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRecord;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityAppointmentCampusDetail extends LLActivityBase {

    @Bind(R.id.tv_office_name)
    TextView mTvCampusName;
    @Bind(R.id.tv_office_addr)
    TextView mTvCampusAddr;
    @Bind(R.id.tv_use_time)
    TextView mTvCampusUsingTime;
    @Bind(R.id.tv_open_time)
    TextView mTvOpenTime;
    @Bind(R.id.tv_work_time)
    TextView mTvWorkTime;
    @Bind(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @Bind(R.id.fl_fee_wrapper)
    FrameLayout mFlFeeWrapper;
    @Bind(R.id.tv_fee)
    TextView mTvFee;
    /**
     * Both requests read this record's item id, so the caller must always supply the "appointment"
     * extra.
     */
    private ApptRecord apptRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment_detail_layout);
        // This order matters: readExtras must set apptRecord before
        // requestApptDetail reads its item id.
        initViews();
        readExtras();
        requestApptDetail();
    }

    private void readExtras() {
        apptRecord = (ApptRecord) getIntent().getSerializableExtra("appointment");
    }

    private void requestApptDetail() {
        // showLoading enters the loading state; showContent ends it on success and showLoadFailed
        // on error, after which onReload re-sends this same request.
        showLoading();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("campusApptId", String.valueOf(apptRecord.getItemId())));
        // 1058 is the id that both request callbacks switch on to send this reply to
        // handleApptDetailResponse.
        sendRequest(1058,
                "https://api.example:8443/consumer/campusAppt/selectApptDetail",
                params);
    }

    private void initViews() {
        setTitleText(getString(R.string.title_my_appoint_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    /**
     * Called by the base class to retry, which re-sends the detail request for the stored record.
     */
    @Override
    protected void onReload() {
        super.onReload();
        requestApptDetail();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        switch (request.getRequestId()) {
            case 1058:
                handleApptDetailResponse(response);
                break;
            case 1059:
                handleRefundSuccess(response, request);
                break;
        }

    }

    /**
     * The ApiRequest built in requestRefund carries the record, so it is read back from
     * request.getData() and returned under the same "appointment" key the caller used.
     */
    private void handleRefundSuccess(String response, ApiRequest request) {
        dismissDialog();
        Gson gson = new Gson();
        LLCommonStringResultResponse resultResponse = gson.fromJson(response, LLCommonStringResultResponse.class);
        showToast(resultResponse.getMessage());
        Intent intent = new Intent();
        ApptRecord cancelledRecord = (ApptRecord) request.getData();
        intent.putExtra("appointment", cancelledRecord);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void handleApptDetailResponse(String response) {
        Gson gson = new Gson();
        showContent();
        // Only the result object of the parsed reply is used; each getter's value goes straight
        // into its view.
        AppointmentCampusDetailResponse resp = gson.fromJson(response, AppointmentCampusDetailResponse.class);
        AppointmentCampusDetail detail = resp.getResult();
        mTvCampusName.setText(detail.getSpaceGroupName());
        mTvCampusAddr.setText(detail.getSpaceAddress());
        mTvOpenTime.setText(detail.getCampusStartTime() + "-" + detail.getCampusEndTime());
        mTvPeopleNum.setText(detail.getLimitNum());
        mTvCampusUsingTime.setText(detail.getApptDay());
        // Start and end are formatted with the HH:mm pattern and joined by a tilde, so a booking
        // from 09:30 to 11:00 reads 09:30~11:00.
        mTvWorkTime.setText(LLUtils.formatTime(detail.getStartTime(), "HH:mm") + "~" + LLUtils.formatTime(detail.getEndTime(), "HH:mm"));
        Double fee = detail.getPayFee();

        // Only a positive fee shows the fee row; zero or less hides the whole wrapper so no
        // zero-price line appears.
        if (fee > 0) {
            mFlFeeWrapper.setVisibility(View.VISIBLE);
            mTvFee.setText("￥" + LLUtils.formatTwoDecimals(fee));
        } else {
            mFlFeeWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String response, String message, String errorCode) {
        super.onRequestError(request, response, message, errorCode);
        // A failed detail load switches to the load-failed state, which offers onReload; a failed
        // refund only closes the progress dialog, so the user can try again from the button.
        switch (request.getRequestId()) {
            case 1058:
                showLoadFailed();
                showToast(message);

                break;
            case 1059:
                dismissDialog();
                showToast(message);
                break;
        }
    }

    /**
     * Clicking only asks for confirmation; the refund is sent from onRequestDialogConfirm after
     * the user accepts.
     */
    @OnClick(R.id.tv_cancel_appointment)
    public void cancelAppt() {
        //取消预约
        showRequestDialog(888, getString(R.string.txt_sure_to_cancel_appt), getString(R.string.btn_ok), getString(R.string.txt_next_time));

    }

    /**
     * Any confirmation sends the refund for the stored record, whatever requestCode arrives.
     */
    @Override
    protected void onRequestDialogConfirm(int requestCode) {
        super.onRequestDialogConfirm(requestCode);
        requestRefund(apptRecord);
    }

    private void requestRefund(final ApptRecord record) {
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("campusApptId", String.valueOf(record.getItemId())));
        // Building the ApiRequest with the whole record, not only its id, lets handleRefundSuccess
        // return that record to the caller.
        sendRequest(new ApiRequest(1059, record),
                "https://api.example:8443/consumer/campusAppt/refundCampusAppt/v2",
                params);
    }
}
