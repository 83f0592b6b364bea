/*
 * Shows a form where the user enters name, mobile and company to join an event, prefilled from the
 * user's cert info. onCreate sets the layout, reads the event passed in the intent, then requests
 * the cert info; onReload repeats that request. The commit button checks the three fields and
 * posts them with the event id. Responses are routed by request id: 1086 fills the fields and
 * labels, 1084 shows the server message, returns RESULT_OK and closes the screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfoResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityActivitiesContact extends LLActivityBase{
    @Bind(R.id.et_name)
    LLEditText mEtName;
    @Bind(R.id.et_mobile)
    LLEditText mEtMobile;
    @Bind(R.id.et_company_name)
    LLEditText mEtCompanyName;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    //activity对象  里面装的有信息
    private AvailableActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews sets filters on the bound views, so the layout is set first.
        setContentView(R.layout.activity_activities_contact_layout);
        initViews();
        readExtras();
        requestUserCert();
    }

    /**
     * Callers must put an AvailableActivity under "activityObj", because every submit reads its
     * event id.
     */
    private void readExtras() {
        //获取要显示的内容详情
        activity = (AvailableActivity) getIntent().getSerializableExtra("activityObj");
    }

    @Override
    protected void onReload() {
        super.onReload();
        requestUserCert();
    }
    /**
     * The loading state lasts until handleUserCertResponse calls showContent or the error path
     * calls showLoadFailed; the request sends no parameters.
     */
    private void requestUserCert() {
        showLoading();
        sendRequest(1086, "https://api.example:8443/consumer/user/selectUserCert", new ArrayList<NameValuePair>());
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_i_want_to_join));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setTranslucentStatusBar();
        // Limits mobile input to 50 characters and shows a numeric keyboard.
        mEtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mEtMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @OnClick(R.id.tv_commit)
    public void toCommitVipInfo() {
        requestJoinEvent();
    }

    /**
     * Fields are checked in order after trimming, and the first empty one shows its tip and
     * returns without sending anything; for example a name of "  " trims to "" and shows the name
     * tip even when the other fields are empty too.
     */
    private void requestJoinEvent() {
        String fullname = mEtName.getContent().trim();
        if (TextUtils.isEmpty(fullname)) {
            showToast(getString(R.string.txt_empty_name_tips));
            return;
        }
        String phone = mEtMobile.getContent().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.login_input_phonenum));
            return;
        }
        String companyName = mEtCompanyName.getContent().trim();
        if (TextUtils.isEmpty(companyName)) {
            showToast(getString(R.string.txt_empty_company_name));
            return;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("realName", fullname));
        params.add(new BasicNameValuePair("mobile", phone));
        params.add(new BasicNameValuePair("companyName", companyName));
        params.add(new BasicNameValuePair("eventId", activity.getEventId()));
        // Both outcomes of request 1084 call dismissDialog.
        sendRequest(1084, "https://api.example:8443/consumer/event/joinEvent", params);
    }
    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        // The ids 1086 and 1084 match each response to the request that sent it; any other id is
        // left to the base class call above.
        switch (request.getRequestId()){
            case 1086://首次获得信息
                handleUserCertResponse(result);
                break;
            case 1084://  提交后获得的结果
                handleJoinEventResponse(result);
                break;
        }

    }
    /**
     * The same three values go into the editable fields and the read-only labels.
     */
    private void handleUserCertResponse(String result) {
        showContent();
        VipInfoResponse vipInfoResponse = new Gson().fromJson(result, VipInfoResponse.class);
        VipInfo vipInfo = vipInfoResponse.getResult();
        mEtName.setText(vipInfo.getRealName());
        mEtMobile.setText(vipInfo.getMobile());
        mEtCompanyName.setText(vipInfo.getCompanyName());

        mTvName.setText(vipInfo.getRealName());
        mTvMobile.setText(vipInfo.getMobile());
        mTvCompanyName.setText(vipInfo.getCompanyName());
    }
    /**
     * The launching intent is handed back as result data, so the caller gets its own extras with
     * RESULT_OK.
     */
    private void handleJoinEventResponse(String result) {
        dismissDialog();
        LLCommonStringResultResponse response = new Gson().fromJson(result, LLCommonStringResultResponse.class);
        showToast(response.getMessage());
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }
    @Override
    protected void onRequestError(ApiRequest request, String errType, String msg, String result) {
        super.onRequestError(request, errType, msg, result);
        // A failed first load switches to the failed state, from which onReload retries; a failed
        // submit only shows the message and keeps the form and its entries open.
        switch (request.getRequestId()){
            case 1086://首次获得信息
                showToast(msg);
                showLoadFailed();
                break;
            case 1084://  提交后获得的结果
                dismissDialog();
                showToast(msg);
                break;
        }
    }
}
