/*
 * Shows one booked venue appointment and lets the user cancel it. onCreate sets the title, reads
 * the ApptRecord passed under "appointment" and requests its detail. Both network callbacks route
 * by request id: 1058 fills the text views, and 1059 finishes the cancellation. Cancelling first
 * opens a confirmation dialog, then sends the refund request, and on success returns RESULT_OK
 * with the same record. The two requests share the apptRecord field, so it must be read before
 * either request is sent.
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
import com.braratra.creater.smartoffice.tenant.data.vo.AppointmentVenueDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.AppointmentVenueDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRecord;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityAppointmentVenueDetail extends LLActivityBase {

    @Bind(R.id.tv_office_name)
    TextView mTvCampusName;
    @Bind(R.id.tv_office_addr)
    TextView mTvCampusAddr;
    @Bind(R.id.tv_use_time)
    TextView mTvUseTime;
    @Bind(R.id.tv_open_time)
    TextView mTvOpenTime;
    @Bind(R.id.tv_appt_time)
    TextView mTvApptTime;
    @Bind(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @Bind(R.id.fl_fee_wrapper)
    FrameLayout mFlFeeWrapper;
    @Bind(R.id.tv_fee)
    TextView mTvFee;

    /**
     * Set once from the intent; its item id is sent as activityApptId by both the detail request
     * and the refund request.
     */
    private ApptRecord apptRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_detail_layout);
        initViews();
        // Must run before requestApptDetail, which dereferences apptRecord.
        readExtras();
        requestApptDetail();
    }

    private void readExtras() {
        apptRecord = (ApptRecord) getIntent().getSerializableExtra("appointment");
    }

    //获取数据，加载页面
    private void requestApptDetail() {
        // Puts the page into its loading state. handleApptDetailResponse switches to content,
        // onRequestError switches to the failed state, and onReload sends the same request again.
        showLoading();
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("activityApptId", String.valueOf(apptRecord.getItemId())));
        sendRequest(1058, "https://api.office.example:8443/consumer/activityAppt/apptDetail", parameters);
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        setTitleText(getString(R.string.title_my_appoint_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    @Override
    protected void onReload() {
        super.onReload();
        requestApptDetail();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        // Callbacks for both requests arrive here, so the request id picks the handler; any other
        // id is ignored.
        switch (request.getRequestId()) {
            case 1058:
                handleApptDetailResponse(response);
                break;
            case 1059:
                handleCancelResult(response, request);
                break;
        }
    }

    private void handleCancelResult(String response, ApiRequest request) {
        // Closes the loading dialog opened by requestRefund.
        dismissDialog();
        Gson gson = new Gson();
        LLCommonStringResultResponse commonStringResultResponse = gson.fromJson(response, LLCommonStringResultResponse.class);
        showToast(commonStringResultResponse.getMessage());
        Intent intent = new Intent();
        // The record attached as request data in requestRefund is returned under the same
        // "appointment" key it arrived with.
        intent.putExtra("appointment", (ApptRecord) request.getData());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void handleApptDetailResponse(String response) {
        showContent();
        Gson gson = new Gson();
        AppointmentVenueDetailResponse apptResponse = gson.fromJson(response, AppointmentVenueDetailResponse.class);
        AppointmentVenueDetail apptDetail = apptResponse.getResult();
        mTvCampusName.setText(apptDetail.getSpaceGroupName());
        mTvCampusAddr.setText(apptDetail.getSpaceGroupAddress());
        // Opening hours are joined verbatim with a dash, so "09:00" and "18:00" become
        // "09:00-18:00".
        mTvOpenTime.setText(apptDetail.getOpenStartTime() + "-" + apptDetail.getOpenEndTime());
        mTvPeopleNum.setText(getString(R.string.txt_people_format, apptDetail.getMaxCount()));
        // Both the appointment date and the use period are formatted from the start time; the end
        // time only supplies the second half of the range, for example 14:00~16:00.
        mTvApptTime.setText(LLUtils.formatTime(apptDetail.getStartTime(), "yyyy.MM.dd"));
        mTvUseTime.setText(LLUtils.formatTime(apptDetail.getStartTime(), "HH:mm") + "~" +
                LLUtils.formatTime(apptDetail.getEndTime(), "HH:mm"));
        Double totalAmt = apptDetail.getTotalAmt();
        // The fee row is shown only for a positive total, with the ￥ sign before the
        // LLUtils.formatTwoDecimals text. A zero or negative total hides the wrapper with GONE, so
        // it also takes no space.
        if (totalAmt > 0) {
            mFlFeeWrapper.setVisibility(View.VISIBLE);
            mTvFee.setText("￥" + LLUtils.formatTwoDecimals(totalAmt));
        } else {
            mFlFeeWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String msg, String url) {
        super.onRequestError(request, errorCode, msg, url);
        switch (request.getRequestId()) {
            case 1058:
                // A failed detail load shows the failed state, from which onReload retries. A
                // failed cancel only closes the dialog and leaves the screen as it was.
                showLoadFailed();
                showToast(msg);
                break;
            case 1059:
                dismissDialog();
                showToast(msg);
                break;
        }
    }

    @OnClick(R.id.tv_cancel_appointment)
    public void cancelAppt() {
        // Only asks for confirmation; the refund is sent from onRequestDialogConfirm once the user
        // confirms.
        showRequestDialog(888, getString(R.string.txt_sure_to_cancel_appt), getString(R.string.btn_ok),
                getString(R.string.txt_next_time));
    }

    @Override
    protected void onRequestDialogConfirm(int resElseId) {
        super.onRequestDialogConfirm(resElseId);
        // resElseId is not checked, so a confirmation from any request dialog on this screen sends
        // the refund.
        requestRefund(apptRecord);
    }

    private void requestRefund(ApptRecord apptRecord) {
        showLoadingDialog();
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("activityApptId", String.valueOf(apptRecord.getItemId())));
        // Building the ApiRequest here lets the record travel with the request as its data, which
        // handleCancelResult reads back.
        ApiRequest request = new ApiRequest(1059, apptRecord);
        sendRequest(request, "https://api.office.example:8443/consumer/activityAppt/refundActivityAppt", parameters);
    }
}
