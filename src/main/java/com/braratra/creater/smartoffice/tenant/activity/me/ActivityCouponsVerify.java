/*
 * Redeems a coupon. Once the code field reports a complete entry, the code is posted under the
 * current user's id, and on success ActivitySettlemCenter opens with the server's result. Request
 * id 1000 links the reply in onRequestSuccess or onRequestErrorMsg to the request sent from
 * onComplete. On failure the field is marked as in error and the message is shown.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLTradePwdEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 核销优惠券
 *
 */
public class ActivityCouponsVerify extends LLActivityBase implements LLTradePwdEditText.OnCompleteListener {
    @Bind(value = R.id.et_coupons)
    LLTradePwdEditText mEtCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_verify);
        // initViews must run after setContentView, because it uses mEtCoupons from that layout.
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_coupons_verify));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        mEtCoupons.setOnCompleteListener(this);
    }

    @Override
    public void onComplete(String pwd) {
        showLoadingDialog();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("merchantId", LLUserDataEngine.getInstance().getUser().getUserId()));
        params.add(new BasicNameValuePair("cardCode", pwd));
        params.add(new BasicNameValuePair("useCount", "1"));
        sendRequest(1000, "https://member.tenant-office.example:8443/consumer/member/card/use", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
            case 1000:
                handleUseResponse(result);
                break;
            default:
                break;
        }
    }

    private void handleUseResponse(String result) {
        Intent it = new Intent(this, ActivitySettlemCenter.class);
        // The reply is parsed as LLCommonStringResultResponse, and only its result value is passed
        // on, under the key commonObj.
        it.putExtra("commonObj", new Gson().fromJson(result, LLCommonStringResultResponse.class).getResult());
        // With CLEAR_TOP and SINGLE_TOP together, if ActivitySettlemCenter is already in the task,
        // the activities above it (this one included) are removed. That existing instance then
        // receives the intent instead of a new one being created.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
        // Passing zero for both resources turns off the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onRequestErrorMsg(ApiRequest request, String errorCode, String result) {
        super.onRequestErrorMsg(request, errorCode, result);
        switch (request.getRequestId()) {
            case 1000:
                mEtCoupons.setIsError(true);
                dismissDialog();
                showToast(result);
                break;

            default:
                break;
        }
    }

}
