/*
 * Shows one service request fetched by id and lets the user cancel it or open the comment screen.
 * onCreate binds the views, reads the id extra and sends the detail request (id 1077). Its reply
 * fills svcRequest and every view, and the bottom bar's buttons are chosen by status and comment
 * flag. Cancel (id 1083) and the comment screen (request code 135) both update svcRequest in
 * place, and back and close both return svcRequest to the caller with RESULT_OK. A failed load
 * switches the page to its failed state, and onReload sends the detail request again.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestDetailResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 服务详情
 */
public class ActivityServiceRequestDetail extends LLActivityBase{

    @Bind(R.id.tv_sr_pay_fee)
    TextView mTvSrPayFee;
    @Bind(R.id.tv_to_comment)
    TextView mTvToComment;
    @Bind(R.id.tv_to_cancel_sr)
    TextView mTvCancelSr;
    @Bind(R.id.rl_btm_op_wrapper)
    RelativeLayout mRlBtmOpWrapper;
    @Bind(R.id.tv_svc_type_name)
    TextView mTvSvcTypeName;
    @Bind(R.id.tv_svc_status)
    TextView mTvSvcStatus;
    @Bind(R.id.iv_svc_people_avatar)
    CircleImageView mIvSvcPeopleAvatar;
    @Bind(R.id.tv_svc_people_name)
    TextView mTvSvcPeopleName;
    @Bind(R.id.tv_svc_space)
    TextView mTvSvcSpace;
    @Bind(R.id.tv_svc_units)
    TextView mTvSvcUnits;
    @Bind(R.id.tv_svc_time)
    TextView mTvSvcTime;
    @Bind(R.id.tv_svc_remark)
    TextView mTvSvcRemark;
    @Bind(R.id.tv_svc_problem_desc)
    TextView mTvSvcProblemDesc;
    @Bind(R.id.ll_repair_image_wrapper)
    LinearLayout mLlRepairImageWrapper;
    @Bind(R.id.ll_repair_svc_wrapper)
    LinearLayout mLlRepairSvcWrapper;
    @Bind(R.id.tv_svc_create_time)
    TextView mTvSvcCreateTime;
    @Bind(R.id.tv_svc_creater_name)
    TextView mTvSvcCreaterName;
    @Bind(R.id.tv_svc_acceptor_name)
    TextView mTvSvcAcceptorName;
    @Bind(R.id.tv_svc_accept_time)
    TextView mTvSvcAcceptTime;
    @Bind(R.id.tv_svc_finish_time)
    TextView mTvSvcFinishTime;
    @Bind(R.id.rl_svc_people_wrapper)
    RelativeLayout mRlSvcPeopleWrapper;

    /**
     * Null until the detail reply is parsed. The cancel and comment actions both read it, so they
     * rely on that reply having arrived.
     */
    private SvcRequestDetail svcRequest;
    /**
     * The id string from the launching intent, sent as svcReqId in every detail request.
     */
    private String svcRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request_detail_layout);
        ButterKnife.bind(this);
        initViews();
        // The id must be read before the request below sends it; initViews only sets the title and
        // does not need it.
        readExtras();
        requestUserSvcReqDetail();
    }

    private void readExtras() {
        svcRequestId = getIntent().getStringExtra("svcRequestId");
    }

    @Override
    protected void closeActivity() {
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // svcRequest carries local changes, such as the cancelled status or the comment flag, back
        // to the caller; if the detail never loaded, the extra is null.
        intent.putExtra("svcRequestObj", svcRequest);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void requestUserSvcReqDetail() {
        // This is the page-level loading state, not a dialog. The detail handler switches it to
        // content, and the 1077 error branch switches it to failed.
        showLoading();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("svcReqId", svcRequestId));
        sendRequest(1077, "https://api.example:8443/consumer/svcReq/selectUserSvcReqDetail", params);
    }

    private void initViews() {
        setTitleText(getString(R.string.title_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Reload repeats the same request; the response handler empties the image container first,
        // so repeated loads do not pile up images.
        requestUserSvcReqDetail();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        switch (request.getRequestId()) {
            case 1077:
                handleUserSvcReqDetailResponse(response);
                break;
            case 1083:
                dismissDialog();
                // The cancellation is recorded on the local copy, so the caller gets the new
                // status on exit. The cancel button and bottom bar are hidden so the cancel cannot
                // be sent twice.
                svcRequest.setReqStatus("CANCELLED");
                mTvCancelSr.setVisibility(View.GONE);
                mRlBtmOpWrapper.setVisibility(View.GONE);
                break;
        }
    }

    private void handleUserSvcReqDetailResponse(String response) {
        showContent();

        SvcRequestDetailResponse  detailResponse= new Gson().fromJson(response, SvcRequestDetailResponse.class);
        svcRequest = detailResponse.getResult();
        mTvSvcTypeName.setText(getSvcTypeText(svcRequest.getSvcType()));
        String reqStatus = svcRequest.getReqStatus();
        // The provider block is hidden only for status NEW; any other value, including null, shows
        // it.
        mRlSvcPeopleWrapper.setVisibility("NEW".equals(reqStatus) ? View.GONE : View.VISIBLE);
        mTvSvcStatus.setText(bindStatus(reqStatus));
        mTvSvcPeopleName.setText(svcRequest.getPrvdName());
        String prvdAvatar = svcRequest.getPrvdAvatar();
        ImageLoader loader = ImageLoader.getInstance(ActivityServiceRequestDetail.this);
        // Without an avatar URL, the view keeps whatever image it already had.
        if(!TextUtils.isEmpty(prvdAvatar)){
            loader.display(prvdAvatar, mIvSvcPeopleAvatar, R.drawable.icon_userheader_view);
        }

        mTvSvcSpace.setText(getString(R.string.txt_current_space) + svcRequest.getSpaceName());
        mTvSvcUnits.setText(getString(R.string.txt_svc_units_label) + svcRequest.getRoomNo());

        String startTime = svcRequest.getStartTime();
        String endTime = svcRequest.getEndTime();
        String schedule = LLUtils.formatTime(startTime, "yyyy.MM.dd HH:mm");
        String formatEndTime = LLUtils.formatTime(endTime, "HH:mm");
        // The start is formatted with date and time and the end with time only, joined by ~, so a
        // slot reads as one date followed by a from~to time range.
        mTvSvcTime.setText(getString(R.string.txt_svc_time_label) + schedule + "~" + formatEndTime);
        mTvSvcRemark.setText(getString(R.string.txt_remark_label) + svcRequest.getMessage());
        mTvSvcProblemDesc.setText(getString(R.string.txt_problem_desc_label) + svcRequest.getProblem());

        if("REPAIR".equals(svcRequest.getSvcType())){
            mLlRepairSvcWrapper.setVisibility(View.VISIBLE);
        } else {
            mLlRepairSvcWrapper.setVisibility(View.GONE);
        }
        ArrayList<String> repairImages = svcRequest.getRepairImages();
        // A null or empty list hides the container. Otherwise the container is emptied first, so a
        // reload does not add a second copy of every image.
        if(repairImages != null && !repairImages.isEmpty()){
            mLlRepairImageWrapper.setVisibility(View.VISIBLE);
            // 清空图片
            mLlRepairImageWrapper.removeAllViews();

            // 显示图片
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.padding_80), getResources().getDimensionPixelSize(R.dimen.padding_80));
            // A single LayoutParams instance is shared by every image: each is a square sized by
            // R.dimen.padding_80, with a right gap of R.dimen.padding_20, so editing it changes
            // them all.
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.padding_20);
            for (String url : repairImages) {
                ImageView iv = new ImageView(ActivityServiceRequestDetail.this);
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                loader.display(url, iv, R.drawable.icon_userheader_view);
                // Each listener gets this activity and its own URL, so a tap is tied to the tapped
                // image.
                iv.setOnClickListener(new ServiceRequestImageClick(ActivityServiceRequestDetail.this, url));
                mLlRepairImageWrapper.addView(iv);
            }
        } else {
            mLlRepairImageWrapper.setVisibility(View.GONE);
        }

        mTvSvcCreateTime.setText(getString(R.string.txt_create_time_label)+LLUtils.formatTime(svcRequest.getCreateTime(), "yyyy.MM.dd HH:mm"));
        mTvSvcCreaterName.setText(getString(R.string.txt_requester_name)+svcRequest.getRequesterName());
        // The acceptor name and accept time are both shown only when a provider name is present.
        mTvSvcAcceptorName.setVisibility(TextUtils.isEmpty(svcRequest.getPrvdName()) ? View.GONE : View.VISIBLE);
        mTvSvcAcceptorName.setText(getString(R.string.txt_acceptor_name)+svcRequest.getPrvdName());
        mTvSvcAcceptTime.setVisibility(TextUtils.isEmpty(svcRequest.getPrvdName()) ? View.GONE : View.VISIBLE);
        mTvSvcAcceptTime.setText(getString(R.string.txt_accept_time)+LLUtils.formatTime(svcRequest.getSvcConfTime(), "yyyy.MM.dd HH:mm"));
        // The finish time is shown only for FINISHED and PAYED.
        mTvSvcFinishTime.setVisibility(!"FINISHED".equals(reqStatus) && !"PAYED".equals(reqStatus) ? View.GONE : View.VISIBLE);
        mTvSvcFinishTime.setText(getString(R.string.txt_finish_time)+LLUtils.formatTime(svcRequest.getFinishTime(), "yyyy.MM.dd HH:mm"));
        // The bar is reset first so each branch below starts from hidden; the PAYED branch at the
        // end may show it again.
        mRlBtmOpWrapper.setVisibility(View.GONE);
        // NEW or ACCEPTED shows cancel only. FINISHED or PAYED with isComment "0" shows comment
        // only. Any other status or flag hides both.
        if("NEW".equals(reqStatus) || "ACCEPTED".equals(reqStatus)){
            mRlBtmOpWrapper.setVisibility(View.VISIBLE);
            mTvCancelSr.setVisibility(View.VISIBLE);
            mTvToComment.setVisibility(View.GONE);
        } else {
            if(("FINISHED".equals(reqStatus) || "PAYED".equals(reqStatus)) && "0".equals(svcRequest.getIsComment())){
                mRlBtmOpWrapper.setVisibility(View.VISIBLE);
                mTvCancelSr.setVisibility(View.GONE);
                mTvToComment.setVisibility(View.VISIBLE);
            } else{
                mTvCancelSr.setVisibility(View.GONE);
                mTvToComment.setVisibility(View.GONE);
            }
        }
        // This runs after the button logic, so a PAYED request that is already commented still
        // shows the bar, holding just the label, ￥ and getPayAmt().
        if("PAYED".equals(reqStatus)){
            mTvSrPayFee.setText(getString(R.string.txt_pay_fee_label)+"￥"+svcRequest.getPayAmt());
            mTvSrPayFee.setVisibility(View.VISIBLE);
            mRlBtmOpWrapper.setVisibility(View.VISIBLE);
        } else {
            mTvSrPayFee.setVisibility(View.GONE);
        }
    }

    /**
     * Any status other than NEW, ACCEPTED, CANCELLED or FINISHED, including null, falls through to
     * the paid text.
     */
    @NonNull
    private String bindStatus(String reqStatus) {
        String status;
        if("NEW".equals(reqStatus)){
            status = getString(R.string.txt_status_new);
        } else if("ACCEPTED".equals(reqStatus)){
            status = getString(R.string.txt_status_accepted);
        } else if("CANCELLED".equals(reqStatus)){
            status = getString(R.string.txt_status_cancelled);
        } else if("FINISHED".equals(reqStatus)){
            status = getString(R.string.txt_status_done);
        } else {
            status = getString(R.string.txt_status_paid);
        }
        return status;
    }

    /**
     * Anything other than CLEAN or DEEPCLEAN, including null, is labelled as repair.
     */
    @NonNull
    private String getSvcTypeText(String svcType) {
        String typeName;
        if("CLEAN".equals(svcType)){
            typeName = getString(R.string.txt_type_clean);
        } else if("DEEPCLEAN".equals(svcType)){
            typeName = getString(R.string.txt_deep_clean);
        }else{
            typeName = getString(R.string.txt_type_repair);
        }
        return typeName;
    }

    @OnClick(R.id.tv_to_cancel_sr)
    public void toCancelSr(){
        cancelRequest();
    }

    @OnClick(R.id.tv_to_comment)
    public void toCommentSr(){
        Intent intent = new Intent(ActivityServiceRequestDetail.this, ActivityServiceRequestComment.class);
        intent.putExtra("svcRequestObj", svcRequest);
        // onActivityResult matches 135 to pick up the commented copy.
        startActivityForResult(intent, 135);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the comment screen without a result, or a result without data, changes nothing
        // here.
        if(resultCode != RESULT_OK || data == null){
            return;
        }
        if(requestCode == 135){
            // The returned object is the one the comment screen marked with isComment "1", so it
            // replaces the local copy that finishWithResult sends back.
            svcRequest = (SvcRequestDetail) data.getSerializableExtra("svcRequestObj");
            mTvToComment.setVisibility(View.GONE);
            // A PAYED request keeps the bar because the bar still holds the paid amount.
            if(!"PAYED".equals(svcRequest.getReqStatus())){
                mRlBtmOpWrapper.setVisibility(View.GONE);
            }
        }
    }

    private void cancelRequest() {
        showLoadingDialog();
        List<NameValuePair> params = new ArrayList<>();
        // The id is read from svcRequest rather than svcRequestId, so this needs the loaded
        // detail.
        params.add(new BasicNameValuePair("svcReqId", String.valueOf(svcRequest.getSvcReqId())));
        sendRequest(1083, "https://api.example:8443/consumer/svcReq/cancelSvcReq", params);
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String message, String errorTitle) {
        super.onRequestError(request, errorCode, message, errorTitle);
        switch (request.getRequestId()) {
            case 1077:
                // A detail failure puts the page in its failed state. A cancel failure only closes
                // the dialog, leaving the request and the buttons as they were.
                showLoadFailed();
                showToast(message);
                break;
            case 1083:
                dismissDialog();
                showToast(message);
                break;
        }
    }
}
