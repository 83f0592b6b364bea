/*
 * Edits one company field whose title, hint, initial text and field name all come from the
 * launching intent. Saving trims the text and rejects empty input by showing the hint as a toast.
 * Otherwise it sends the value, under the intent's modifyType name, to a path built from commonObj
 * as request 1090. On success the trimmed text is returned as modifyContent with RESULT_OK. On
 * error the dialog is dismissed and the server message is shown, leaving the screen open for
 * another try.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityModifyCompany extends LLActivityBase {

    @Bind(R.id.et_new_name)
    LLEditText mEtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_member_company_name_layout);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        setTitleText(intent.getStringExtra("modifyTitle"));
        setTitleButtonText(getString(R.string.btn_cancel));
        setRightButtonText(getString(R.string.btn_save));
        String modifyType = intent.getStringExtra("modifyType");
        // Only the companyMobile type switches to numeric input; any other type keeps the default
        // keyboard.
        if("companyMobile".equals(modifyType)){
            mEtName.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Caps typed input at 50 characters.
        mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        mEtName.setHint(intent.getStringExtra("modifyHint"));
        mEtName.setText(intent.getStringExtra("modifyContent"));

        mEtName.addTextChangedListener(new LengthLimitTextWatcher(this));

        showKeyboardDelayed(mEtName.getEditText());
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        saveCompany();
    }

    private void saveCompany() {
        // Example: "  ab  " is sent as "ab"; input of only spaces trims to empty and is rejected
        // with the hint toast.
        String content = mEtName.getContent().trim();
        Intent intent = getIntent();
        if (TextUtils.isEmpty(content)) {
            String modifyHint = intent.getStringExtra("modifyHint");
            showToast(modifyHint);
            return;
        }

        String modifyType = intent.getStringExtra("modifyType");
        showLoadingDialog();
        String baseUrl = "https://api.example:8443/consumer/";
        String commonObj = intent.getStringExtra("commonObj");
        // The endpoint path is whatever the caller passed as commonObj, appended directly to the
        // base address.
        String url = baseUrl + commonObj;
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair(modifyType, content));
        sendRequest(1090, url, params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        switch (request.getRequestId()) {
            case 1090:
                returnResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String message, String domain) {
        super.onRequestError(request, errorCode, message, domain);
        switch (request.getRequestId()) {
            case 1090:
                dismissDialog();
                showToast(message);
                break;
            default:
                break;
        }
    }

    private void returnResult() {
        dismissDialog();
        Intent intent = new Intent();
        // Returns the trimmed text so the caller can display the value just saved.
        intent.putExtra("modifyContent", mEtName.getContent().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
