/*
 * Loads the user's stored company and contact details (request 1086), prefills an application form
 * with them, validates it and posts the application (request 1138). The first load runs from
 * onCreate and repeats on reload; its handler fills the fields, stores bizTypeId and shows the
 * submit view. Tapping the business row opens a picker whose result, under request code 144,
 * replaces bizTypeId and its label. A successful submit opens a confirmation dialog, and
 * confirming it returns RESULT_OK and finishes. Request ids route each response and error to the
 * right handler.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCompanyBizType;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfoResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityApplyCooper extends LLActivityBase implements DialogConfirmInfomation.ConfirmInfomationListener {

    @Bind(R.id.et_company_name)
    LLEditText mEtCompanyName;

    @Bind(R.id.tv_biz_type)
    TextView mTvBizType;

    @Bind(R.id.et_contact_name)
    LLEditText mEtContactName;

    @Bind(R.id.et_contact_position)
    LLEditText mEtContactPosition;

    @Bind(R.id.et_contact_phone)
    LLEditText mEtContactPhone;

    @Bind(R.id.et_email)
    LLEditText mEtEmail;

    @Bind(R.id.et_needs_summarize)
    EditText mEtNeddsSummarize;

    @Bind(R.id.tv_sumbit)
    TextView mTvSubmit;

    /**
     * Business type id, required at submit and with no text field of its own; it is set from the
     * 1086 response or the picker result, and passed to the picker as its agreementBusinessId
     * extra.
     */
    private String bizTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cooper);
        initViews();
    }

    @Override
    protected void onReload() {
        // A retry repeats the details load; its success overwrites whatever the form holds at that
        // moment.
        requestResourceUserCert();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_msg_commit));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setTranslucentStatusBar();
        requestResourceUserCert();
    }

    private void requestResourceUserCert() {
        showLoading();
        List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
        // onRequestSuccess and onRequestError both switch on the id 1086; the request carries no
        // parameters.
        sendRequest(1086, "https://api.example:8443/consumer/user/selectResourceUserCert", nameValuePairs);
    }

    @OnClick({R.id.tv_sumbit, R.id.ll_biz_wrapper})
    void onSumbit(View view) {
        switch (view.getId()) {
            case R.id.ll_biz_wrapper:
                Intent intent = new Intent(this, ActivityCompanyBizType.class);
                intent.putExtra("agreementBusinessId", bizTypeId);
                // Request code 144 must match the case in onActivityResult, or the picked type is
                // ignored.
                startActivityForResult(intent, 144);
                break;
            case R.id.tv_sumbit:
                // Checks run in field order and stop at the first empty one, so with both company
                // name and email blank only the company-name toast shows. Values are trimmed
                // first, so whitespace-only input counts as empty.
                final String companyName = mEtCompanyName.getContent().trim();
                if (TextUtils.isEmpty(companyName)) {
                    showToast(getString(R.string.toast_empty_company_name));
                    return;
                }
                if (TextUtils.isEmpty(bizTypeId)) {
                    showToast(getString(R.string.toast_empty_biz_type));
                    return;
                }
                final String userName = mEtContactName.getContent().trim();
                if (TextUtils.isEmpty(userName)) {
                    showToast(getString(R.string.toast_empty_contact_name));
                    return;
                }
                String position = mEtContactPosition.getContent().trim();
                if (TextUtils.isEmpty(position)) {
                    showToast(getString(R.string.toast_empty_contact_position));
                    return;
                }
                String phone = mEtContactPhone.getContent().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.toast_empty_contact_phone));
                    return;
                }
                String email = mEtEmail.getContent().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast(getString(R.string.toast_empty_email));
                    return;
                }
                // Both the 1138 success branch and the 1138 error branch call dismissDialog, so
                // this loading dialog closes whichever way the request ends.
                showLoadingDialog();
                List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
                // The resource id comes from the launching intent's cooperResourceId extra, not
                // from the form.
                nameValuePairs.add(new BasicNameValuePair("cooperResId", getIntent().getStringExtra("cooperResourceId")));
                nameValuePairs.add(new BasicNameValuePair("companyName", companyName));
                nameValuePairs.add(new BasicNameValuePair("businessId", bizTypeId));
                nameValuePairs.add(new BasicNameValuePair("userName", userName));
                nameValuePairs.add(new BasicNameValuePair("position", position));
                nameValuePairs.add(new BasicNameValuePair("mobile", phone));
                nameValuePairs.add(new BasicNameValuePair("email", email));
                // The needs summary is the only optional field: remarks is added only when its
                // trimmed text is non-empty.
                String remark = mEtNeddsSummarize.getText().toString().trim();
                if (!TextUtils.isEmpty(remark)) {
                    nameValuePairs.add(new BasicNameValuePair("remarks", remark));
                }
                sendRequest(1138, "https://api.example:8443/consumer/resource/createCooperResource", nameValuePairs);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the current bizTypeId and label
        // untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 144:
                    // Assumes the picker puts a CompanyBizType under companyType; its id goes into
                    // bizTypeId and its name into the label.
                    CompanyBizType bizType = (CompanyBizType) data.getSerializableExtra("companyType");
                    bizTypeId = bizType.getBusId();
                    mTvBizType.setText(bizType.getName());
                    break;
            }
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        final int cmdId = request.getRequestId();
        switch (cmdId) {
            case 1086:
                handleResourceUserCertResponse(response);
                break;
            case 1138:
                // The submit's loading dialog closes before the confirmation opens; this activity
                // is the dialog's listener, so confirming ends in onConfirm.
                dismissDialog();
                DialogConfirmInfomation dialogConfirmInfomation = new DialogConfirmInfomation(this,
                        getString(R.string.txt_apply_success),
                        getString(R.string.txt_apply_content), getString(R.string.txt_i_know), R.drawable.win, this);
                dialogConfirmInfomation.show();
                break;
        }
    }

    private void handleResourceUserCertResponse(String response) {
        showContent();
        // Submit is made visible here, after the stored details have been parsed.
        mTvSubmit.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        VipInfoResponse certResponse = gson.fromJson(response, VipInfoResponse.class);
        VipInfo userCert = certResponse.getResult();
        mEtCompanyName.setText(userCert.getCompanyName());
        // The server's business id replaces any earlier choice; if it is empty, submit stops at
        // the business-type check until a type is picked.
        bizTypeId = userCert.getBusinessId();
        mTvBizType.setText(userCert.getBusinessName());
        mEtContactName.setText(userCert.getRealName());
        mEtContactPosition.setText(userCert.getPosition());
        mEtContactPhone.setText(userCert.getMobile());
        mEtEmail.setText(userCert.getEmail());
        // Once the fields are filled, focus and the keyboard go to the company name.
        showKeyboardDelayed(mEtCompanyName.getEditText());
    }

    @Override
    protected void onRequestError(ApiRequest request, String status, String systemMessage, String errorMsg) {
        super.onRequestError(request, status, systemMessage, errorMsg);

        final int cmdId = request.getRequestId();
        switch (cmdId) {
            case 1086:
                // A failed details load switches to the load-failed state, from which onReload
                // retries.
                showLoadFailed();
                showToast(systemMessage);
                break;
            case 1138:
                dismissDialog();
                showToast(systemMessage);
                break;
        }
    }

    @Override
    public void onConfirm(DialogConfirmInfomation dialog) {
        dialog.dismiss();
        // RESULT_OK is what ActivityResourceDetail checks under request code 152 to mark the
        // resource as applied.
        setResult(RESULT_OK);
        finish();
    }
}
