/*
 * Lets the user choose one gender with two checkboxes that behave like a radio pair, then saves
 * it. The current user's sex preselects a box, and checking either box unchecks the other. Saving
 * maps the checked box to man or woman in the sex field. It then either returns the value at once
 * or first sends it as request 1013 and returns after success. Returning also writes the value
 * onto the cached user from LLUserDataEngine.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityModifyGender extends LLActivityBase {

    @Bind(R.id.cb_gender_male)
    CheckBox mCbMale;
    @Bind(R.id.cb_gender_female)
    CheckBox mCbFemale;

    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gender_layout);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.title_modify_gender));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getString(R.string.btn_save));
        String sex = LLUserDataEngine.getInstance().getUser().getSex();
        // A stored value other than woman or man, including null, leaves both boxes unchecked, so
        // saving then asks the user to choose.
        if("woman".equals(sex)) {
            mCbFemale.setChecked(true);
        } else if ("man".equals(sex)) {
            mCbMale.setChecked(true);
        }
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        saveGender();
    }

    @OnCheckedChanged(R.id.cb_gender_male)
    public void maleCheckChanged(boolean checked) {
        // Only a check clears the other box; an uncheck does nothing, which lets the user leave
        // both unchecked.
        if(checked) {
            mCbFemale.setChecked(false);
        }
    }

    @OnCheckedChanged(R.id.cb_gender_female)
    public void femaleCheckChanged(boolean checked) {
        if(checked) {
            mCbMale.setChecked(false);
        }
    }

    private void saveGender() {
        // Reset on every save so an earlier choice does not carry over; with neither box checked
        // it stays empty and the toast is shown.
        sex = "";
        if (mCbMale.isChecked()) {
            sex = "man";
        }

        if (mCbFemale.isChecked()) {
            sex = "woman";
        }

        if (TextUtils.isEmpty(sex)) {
            showToast(getString(R.string.txt_choose_gender));
            return;
        }

        // 如果是从会员详情，则不需要请求网络
        if(getIntent().getBooleanExtra("fromMemberInfoFlag", false)){
            returnGender();
        } else {
            showLoadingDialog();
            List<BasicNameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("sex", sex));
            sendRequest(1013, "https://api.example:8443/consumer/user/sex", params);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
            case 1013:
                onGenderSaved(result);
                break;
            default:
                break;
        }
    }

    private void onGenderSaved(String result) {
        dismissDialog();
        Gson gson = new Gson();
        // The response body is parsed only for its message, which is shown before returning; the
        // save counts as done whatever that message says.
        LLDataResponseBase response = gson.fromJson(result, LLDataResponseBase.class);
        showToast(response.getMessage());
        returnGender();
    }

    private void returnGender() {
        Intent intent = new Intent();
        // The cached user is updated on both paths, including the one that sends no request.
        LLUserDataEngine.getInstance().getUser().setSex(sex);
        intent.putExtra("gender", sex);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String message, String domain) {
        super.onRequestError(request, errorCode, message, domain);
        switch (request.getRequestId()) {
            case 1013:
                dismissDialog();
                showToast(message);
                break;
            default:
                break;
        }
    }
}
