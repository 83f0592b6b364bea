/*
 * Shows one meeting-room appointment with its price breakdown and lets the user cancel it for a
 * refund. onCreate binds the views, reads the ApptRecord from the "appointment" extra and posts
 * its item id as meetingApptId. Replies come back through onRequestSuccess and onRequestError,
 * which route on request id: 4005 for the detail and 1060 for the refund. The detail handler fills
 * times, ordered goods, free-time deduction and totals from one parsed object. After the
 * confirmation dialog the refund is sent, and on success the record goes back to the caller with
 * RESULT_OK before the activity finishes.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AppointmentMeeingDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.AppointmentMeetingDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ApptRecord;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptProduct;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.MeetingProductItem;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityAppointmentMeetingDetail extends LLActivityBase {

    @Bind(R.id.tv_space_name)
    TextView mTvSpaceName;
    @Bind(R.id.tv_space_addr)
    TextView mTvSpaceAddr;
    @Bind(R.id.tv_room_num)
    TextView mTvRoomNum;
    @Bind(R.id.tv_space_use_num)
    TextView mTvSpaceUseNum;
    @Bind(R.id.tv_space_price)
    TextView mTvSpacePrice;
    @Bind(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @Bind(R.id.tv_meeting_time)
    TextView mTvMeetingTime;
    @Bind(R.id.tv_meeting_price)
    TextView mTvMeetingPrice;
    @Bind(R.id.ll_meeting_goods_wrapper)
    LinearLayout mLlMeetingGoodsWrapper;
    @Bind(R.id.ll_meeting_goods_block)
    LinearLayout mLlMeetingGoodsBlock;
    @Bind(R.id.tv_send_room_num)
    TextView mTvSendRoomNum;
    @Bind(R.id.tv_send_room_hour)
    TextView mTvSendRoomHour;
    @Bind(R.id.ll_send_time_wrapper)
    LinearLayout mLlSendTimeWrapper;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    @Bind(R.id.tv_meeting_goods_price)
    TextView mTvMeetingGoodsPrice;
    @Bind(R.id.tv_deduction_fee)
    TextView mTvDeductionFee;
    @Bind(R.id.tv_deduction_price)
    TextView mTvDeductionPrice;
    @Bind(R.id.tv_pay_fee)
    TextView mTvPayFee;
    /**
     * Holds the appointment passed in by the caller; the refund sends this same object, so the
     * record handed back on success is the one the caller passed.
     */
    private ApptRecord apptRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_appt_detail_layout);
        ButterKnife.bind(this);
        initViews();
        // apptRecord must be read before requestApptDetail, which sends its item id.
        readExtras();
        requestApptDetail();
    }

    private void readExtras() {
        apptRecord = (ApptRecord) getIntent().getSerializableExtra("appointment");
    }

    private void requestApptDetail() {
        // Enters the loading state, left by showContent on success or by showLoadFailed on error,
        // after which onReload re-sends this request.
        showLoading();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("meetingApptId", String.valueOf(apptRecord.getItemId())));
        // 4005 is the id both request callbacks switch on to send this reply to
        // handleApptDetailResponse.
        sendRequest(4005,
                "https://api.example:8443/consumer/meetingAppt/apptDetail",
                params);
    }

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
        switch (request.getRequestId()) {
            case 4005:
                handleApptDetailResponse(response);
                break;
            case 1060:
                handleRefundSuccess(request, response);
                break;
        }
    }

    private void handleApptDetailResponse(String response) {
        Gson gson = new Gson();
        showContent();
        AppointmentMeetingDetailResponse resp = gson.fromJson(response, AppointmentMeetingDetailResponse.class);
        AppointmentMeeingDetail detail = resp.getResult();
        mTvSpaceName.setText(detail.getSpaceName());
        mTvSpaceAddr.setText(detail.getSpaceaddress());
        mTvRoomNum.setText(detail.getMeetingRoomNo());
        // Capacity and hourly price are shown as returned, each followed by a localized suffix
        // string.
        mTvSpaceUseNum.setText(detail.getMeetingLimitNum() + getString(R.string.txt_person_using));
        mTvSpacePrice.setText(detail.getMeetingPrice() + getString(R.string.txt_yuan_per_hour));
        long beginTime = detail.getMeetingStartTime();
        long endTime = detail.getMeetingEndTime();
        mTvBeginTime.setText(LLUtils.formatTime(beginTime, "yyyy.MM.dd HH:mm"));
        // The division by 1000, 60 and 60 treats the gap as milliseconds and turns it into hours:
        // a gap of 5,400,000 gives 1.5 before formatting.
        mTvMeetingTime.setText(LLUtils.formatTwoDecimals(
                ((endTime - beginTime) / 1000.0 / 60.0 / 60.0)
        ) + getString(R.string.txt_hour));
        mTvMeetingPrice.setText("￥" + LLUtils.formatTwoDecimals(detail.getMeetingAmt()));

        ArrayList<MeetingApptProduct> goodsList = detail.getProductItemVos();
        // A null or empty product list hides the whole goods block; otherwise each product becomes
        // one MeetingProductItem row.
        boolean hasGoods = goodsList != null && !goodsList.isEmpty();
        mLlMeetingGoodsBlock.setVisibility(hasGoods ? View.VISIBLE : View.GONE);
        if (hasGoods) {
            // Clearing first keeps a reload from stacking a second copy of the rows under the
            // first.
            mLlMeetingGoodsWrapper.removeAllViews();
            for (MeetingApptProduct product: goodsList) {
                MeetingProductItem item = new MeetingProductItem(this, product);
                mLlMeetingGoodsWrapper.addView(item);
            }
        }
        // When free time is zero or less the section is hidden and its two texts are not set.
        boolean hasSendTime = detail.getMeetingFreeTime() > 0;
        mLlSendTimeWrapper.setVisibility(hasSendTime ? View.VISIBLE : View.GONE);
        if (hasSendTime) {
            ArrayList<String> roomNums = detail.getRecords();
            // Room numbers are concatenated, each with a trailing space, so ["A1","B2"] gives "A1
            // B2 "; a null or empty list leaves an empty string.
            String num = "";
            if (roomNums != null && !roomNums.isEmpty()) {
                for (String n : roomNums) {
                    num += (n + " ");
                }
            }
            mTvSendRoomNum.setText(num);
            mTvSendRoomHour.setText(LLUtils.formatDuration(detail.getMeetingFreeTime(), this));
        }
        // The total repeats the meeting amount shown above, while the goods, deduction and payable
        // amounts come from their own fields.
        mTvTotal.setText("￥" + LLUtils.formatTwoDecimals(detail.getMeetingAmt()));
        mTvMeetingGoodsPrice.setText("￥" + LLUtils.formatTwoDecimals(detail.getMeetingProductAmt()));
        // Free time is divided by 60 to get hours for the label beside the hourly price; with
        // price 100 and free time 90 the two factors are 100 and 1.5 before formatting.
        mTvDeductionPrice.setText("￥" + LLUtils.formatTwoDecimals(detail.getMeetingPrice()) + "x" + LLUtils.formatTwoDecimals(detail.getMeetingFreeTime()/60.0) + getString(R.string.txt_hour));
        // The deduction is price times free time over 60, so the same example gives 150, shown
        // with a leading minus; it is computed here, not read from the reply.
        mTvDeductionFee.setText("-￥" + LLUtils.formatTwoDecimals(detail.getMeetingPrice() * detail.getMeetingFreeTime() / 60.0));
        mTvPayFee.setText("￥" + LLUtils.formatTwoDecimals(detail.getMeetingPayAmt()));
    }

    /**
     * Reads the cancelled record back from the ApiRequest built in requestRefund and returns it
     * under the "appointment" key, so the caller can match it to the item it opened.
     */
    private void handleRefundSuccess(ApiRequest request, String response) {
        dismissDialog();
        Gson gson = new Gson();
        LLCommonStringResultResponse resultResponse = gson.fromJson(response, LLCommonStringResultResponse.class);
        showToast(resultResponse.getMessage());
        Intent intent = new Intent();
        ApptRecord canceledRecord = (ApptRecord) request.getData();
        intent.putExtra("appointment", canceledRecord);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest request, String response, String message, String errorCode) {
        super.onRequestError(request, response, message, errorCode);
        // A failed detail load shows the load-failed state and the message; a failed refund closes
        // only the progress dialog and stays on screen for another try.
        switch (request.getRequestId()) {
            case 4005:
                showLoadFailed();
                showToast(message);
                break;
            case 1060:
                dismissDialog();
                showToast(message);
                break;
        }
    }

    /**
     * Only opens the confirmation dialog; the refund waits for onRequestDialogConfirm.
     */
    @OnClick(R.id.tv_cancel_appointment)
    public void cancelAppt() {
        //取消预约
        showRequestDialog(999, getString(R.string.txt_sure_to_cancel_appt), getString(R.string.btn_ok), getString(R.string.txt_next_time));

    }

    /**
     * Any confirmation sends the refund for the stored record, whatever requestCode the dialog
     * reports.
     */
    @Override
    protected void onRequestDialogConfirm(int requestCode) {
        super.onRequestDialogConfirm(requestCode);
        requestRefund(apptRecord);
    }

    private void requestRefund(final ApptRecord record) {
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("meetingApptId", String.valueOf(record.getItemId())));
        // Passing the record inside the ApiRequest keeps it with the call, so handleRefundSuccess
        // gets it from request.getData().
        sendRequest(new ApiRequest(1060, record),
                "https://api.example:8443/consumer/meetingAppt/refundMeetingAppt",
                params);
    }

}
