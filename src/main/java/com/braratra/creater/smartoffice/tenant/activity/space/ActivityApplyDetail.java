/*
 * Shows one investment application fetched from the server. onCreate sets the layout and title,
 * then sends a request carrying the id passed in the "commonObj" extra. Results come back through
 * onRequestSuccess or onRequestError, and both act only for request id 1178, the id used when
 * sending. On success the JSON is parsed with Gson and copied into the bound views, and the status
 * decides whether the reason block or the handle time is shown. onReload repeats the same request.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.InvestmentDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.InvestmentDetailResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 招商申请详情
 */

public class ActivityApplyDetail extends LLActivityBase {
    /**
     * These fields are assigned directly by ActivityApplyDetail$$ViewBinder in the same package,
     * so they cannot be private.
     */
    @Bind(R.id.tv_apply_number)
    TextView mTvApplyNumber;
    @Bind(R.id.tv_theme)
    TextView mTvTheme;
    @Bind(R.id.tv_apply_date)
    TextView mTvApplyDate;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    @Bind(R.id.tv_belong_industry)
    TextView mTvIndustry;
    @Bind(R.id.tv_contact_person)
    TextView mTvContact;
    @Bind(R.id.tv_contact_position)
    TextView mTvPosition;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    /**
     * The separator line, cause label and cause text are made visible only in the REJECT branch of
     * the response handler.
     */
    @Bind(R.id.line_cause)
    View mLineCause;
    @Bind(R.id.tv_cause_label)
    TextView mTvCauseLabel;
    @Bind(R.id.tv_cause)
    TextView mTvCause;
    @Bind(R.id.tv_status_time)
    TextView mTvStatusTime;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_detail);

        initViews();

        // The request is sent after the views are set up, so the response handler can write into
        // them.
        requestInvestmentApplyDetail();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_apply_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

    }

    private void requestInvestmentApplyDetail() {

        showLoading();

        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // getStringExtra returns null when the extra is absent, and the pair is then built with a
        // null value.
        params.add(new BasicNameValuePair("investmentId", getIntent().getStringExtra("commonObj")));

        // 1178 is the id that onRequestSuccess and onRequestError switch on; changing it here
        // means changing both cases too.
        sendRequest(1178,
                "https://api.example:8443/consumer/investment/getInvestmentApplyDetail", params);
    }

    @Override
    protected void onReload() {

        // Retrying reissues the whole request, so the loading state is shown again.
        requestInvestmentApplyDetail();
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String responseStr) {
        super.onRequestSuccess(request, responseStr);

        switch (request.getRequestId()) {
            case 1178:

                handleInvestmentApplyDetailResponse(responseStr);

                break;
        }
    }

    private void handleInvestmentApplyDetailResponse(String responseStr) {

        // Leaves the loading state entered in requestInvestmentApplyDetail before the fields are
        // filled.
        showContent();

        InvestmentDetailResponse investmentDetailResponse = new Gson().fromJson(responseStr, InvestmentDetailResponse.class);
        InvestmentDetail result = investmentDetailResponse.getResult();

        // getString with an argument fills the format placeholder of the string resource, here
        // with the application id.
        mTvApplyNumber.setText(getString(R.string.txt_apply_number, result.getId()));
        mTvTheme.setText(getString(R.string.txt_theme, result.getTitle()));
        // The apply time is shown to the minute, while the handle time set below includes seconds.
        mTvApplyDate.setText(getString(R.string.txt_apply_date,
                LLUtils.formatTime(result.getApplyTime(), "yyyy-MM-dd HH:mm")));
        String status = result.getStatus();
        // The raw status code is handed to LLUtils.setStatusText along with the status view.
        LLUtils.setStatusText(this, status, mTvStatus);
        mTvCompanyName.setText(result.getCompanyName());
        mTvIndustry.setText(result.getBusinessName());
        mTvContact.setText(result.getContactName());
        mTvPosition.setText(result.getPosition());
        mTvTel.setText(result.getContactMobile());
        mTvEmail.setText(result.getEmail());
        mTvRemark.setText(result.getRemark());
        mTvStatusTime.setText(LLUtils.formatTime(result.getHandleTime(),"yyyy-MM-dd HH:mm:ss"));


        // Comparing from the constant side lets a null status fall through both branches without
        // an exception. REJECT shows the three cause views and fills in the handling suggestion;
        // HAVESUBMIT hides the handle time; any other status leaves visibility as the layout set
        // it.
        if("REJECT".equals(status)){
            mLineCause.setVisibility(View.VISIBLE);
            mTvCause.setVisibility(View.VISIBLE);
            mTvCauseLabel.setVisibility(View.VISIBLE);
            mTvCause.setText(result.getHandleSuggestion());

        } else if("HAVESUBMIT".equals(status)) {

            mTvStatusTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String type, String err_code,
                                  String err_msg) {
        super.onRequestError(request, type, err_code, err_msg);

        // Only request 1178 gets extra handling here; other ids get just the base class handling
        // above.
        switch (request.getRequestId()) {

            case 1178:

                showLoadFailed();

                showToast(err_code);
                break;
        }
    }


}
