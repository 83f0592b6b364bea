/*
 * Shows a member-information form that is filled from the server and submitted back once every
 * field passes local checks. onCreate builds the views and sends lookup request 1086, and
 * handleUserCertResponse fills the form from its answer. Each row opens an editor activity with
 * its own request code, and onActivityResult writes the edited value back into the row or into the
 * held codes. Tapping commit runs requestUpdateUserCert, which validates and sends request 1084;
 * its success marks the user complete and closes the page with RESULT_OK. hasAgreementRole, set
 * once in initViews, removes the identity row, its validation and its parameters.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfoResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityProductSetNotVip extends LLActivityBase {
    /**
     * These codes must stay distinct, because onActivityResult picks the field to update by
     * request code alone.
     */
    private static final int REQUEST_CODE_MODIFY_NAME = 103;
    private static final int REQUEST_CODE_MODIFY_GENDER = 104;
    private static final int REQUEST_CODE_MODIFY_COMPANY_TYPE = 126;
    private static final int REQUEST_CODE_MODIFY_MOBILE = 132;
    private static final int REQUEST_CODE_MODIFY_COMPANT_NAME = 134;
    private static final int REQUEST_CODE_MODIFY_ID_NUM = 156;
    private static final int REQUEST_CODE_MODIFY_EMAIL = 162;

    /**
     * Identity code and display name are held outside any view. They come from the lookup response
     * or the ID editor and travel back to that editor as extras.
     */
    private String identityTypeName;
    private String identityType;
    @Bind(R.id.tv_name)
    TextView        mTvName;
    @Bind(R.id.tv_mobile)
    TextView        mTvMobile;
    @Bind(R.id.tv_email)
    TextView        mTvEmail;
    @Bind(R.id.tv_id_num)
    TextView        mTvIdNum;
    @Bind(R.id.tv_sex)
    TextView        mTvSex;
    @Bind(R.id.tv_company_name)
    TextView        mTvCompanyName;
    @Bind(R.id.tv_company_type)
    TextView        mTvCompanyType;
    @Bind(R.id.rl_id_num_wrapper)
    RelativeLayout  mRlIdNumWrapper;
    @Bind(R.id.tv_service_agreement)
    TextView        mTvServerAgreement;
    /**
     * True when the current user has a non-empty agreement role type. It then hides the ID row,
     * skips the ID check and leaves the identity parameters out of the update.
     */
    private boolean hasAgreementRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after the layout is set, because it changes mRlIdNumWrapper and
        // mTvServerAgreement from that layout.
        setContentView(R.layout.activity_product_set_not_vip_layout);
        initViews();
        requestUserCert();
    }

    /**
     * Retries the same lookup, for example after the load-failed state set in onRequestError.
     */
    @Override
    protected void onReload() {
        super.onReload();
        requestUserCert();
    }

    private void requestUserCert() {
        showLoading();
        List<BasicNameValuePair> params = new ArrayList<>();
        sendRequest(1086,
                "https://api.office.example:8443/consumer/user/selectUserCert", params);
    }

    private void initViews() {
        setTitleText(getString(R.string.title_vip_info_complete));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        hasAgreementRole = !TextUtils.isEmpty(LLUserDataEngine.getInstance().getUser().getAgreementRoleType());
        if (hasAgreementRole) {
            mRlIdNumWrapper.setVisibility(View.GONE);
        }
        String onlyPrefix = getString(R.string.txt_agree);
        String linkServer = getString(R.string.txt_server_agreement);
        String linkMemberShip = getString(R.string.txt_member_hand);
        String conjunition = getString(R.string.txt_and);
        // The agreement text is prefix + service link + conjunction + membership link. Each offset
        // is a running sum of lengths. With lengths 2, 4, 1 and 4: off1=2, off2=6, off3=7,
        // off4=11. The service span then covers [2,6) and the membership span covers [7,11), and
        // the conjunction between them stays plain text.
        String source = onlyPrefix + linkServer + conjunition + linkMemberShip;
        SpannableString s = new SpannableString(source);
        int off1 = onlyPrefix.length();
        int off2 = linkServer.length() + off1;
        int off3 = conjunition.length() + off2;
        int off4 = linkMemberShip.length() + off3;
        s.setSpan(createAgreementSpan("serviceDeal", linkServer), onlyPrefix.length(), off2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(createAgreementSpan("member/introduce",
                linkMemberShip), off3, off4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        mTvServerAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvServerAgreement.setText(s);
    }

    private ClickableSpan createAgreementSpan(String urlSuffix, String title) {
        return new ConsumerAgreementSpan(this, urlSuffix, title);
    }

    @OnClick(R.id.tv_commit)
    public void toCommitVipInfo() {
        requestUpdateUserCert();
    }

    /**
     * Checks run in display order and stop at the first failure with a toast, so nothing is sent
     * until every check passes. Values are trimmed first, so a field holding only spaces counts as
     * empty. The ID number is required only without an agreement role.
     */
    private void requestUpdateUserCert() {
        String name = mTvName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.txt_empty_name_tips));
            return;
        }

        String idNum = mTvIdNum.getText().toString().trim();
        if (!hasAgreementRole && TextUtils.isEmpty(idNum)) {
            showToast(getString(R.string.hint_identity_num));
            return;
        }
        // Gender is checked through the shown text, but the value sent is the sex code field.
        // updateSexView keeps the two in step.
        if (TextUtils.isEmpty(mTvSex.getText().toString().trim())) {
            showToast(getString(R.string.txt_choose_gender));
            return;
        }
        String mobile = mTvMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.txt_empty_mobile));
            return;
        }
        String email = mTvEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToast(getString(R.string.txt_empty_email));
            return;
        }
        // This only tests that '@' and '.' each appear somewhere. For example, "a.b@c" passes and
        // "ab@c" is rejected.
        if (!email.contains("@") || !email.contains(".")) {
            showToast(getString(R.string.txt_invalidate_email));
            return;
        }
        String companyType = mTvCompanyType.getText().toString().trim();
        if (TextUtils.isEmpty(companyType)) {
            showToast(getString(R.string.txt_choose_company_type_tips));
            return;
        }
        String companyName = mTvCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showToast(getString(R.string.txt_empty_company_name));
            return;
        }
        showLoadingDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("realName", name));
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("email", email));
        // busId is the business code from the lookup or from the company type picker, not the
        // shown type name.
        params.add(new BasicNameValuePair("busId", busId));
        params.add(new BasicNameValuePair("companyName", companyName));
        if (!hasAgreementRole) {
            params.add(new BasicNameValuePair("identityId", idNum));
            params.add(new BasicNameValuePair("identityType", identityType));
        }
        params.add(new BasicNameValuePair("sex", sex));
        // The loading dialog shown above is dismissed only in the 1084 success and error branches.
        sendRequest(1084,
                "https://api.office.example:8443/consumer/user/updateUserCert/v1", params);
        sendRequest(1159,
                "https://api.office.example:8443/consumer/user/updateUserAgreeMemberShip", new ArrayList<BasicNameValuePair>());
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        // Responses are matched by the request id given to sendRequest; other ids are left to the
        // base class.
        switch (request.getRequestId()) {
            case 1086:
                handleUserCertResponse(response);
                break;
            case 1084:
                handleUpdateUserCertResponse(response);
                break;
        }
    }

    /**
     * Fills the form from the lookup result. Identity fields are kept only when the ID row is in
     * use. Sex and business id are stored as codes for the later update, and sex is shown through
     * updateSexView.
     */
    private void handleUserCertResponse(String response) {
        showContent();
        VipInfo vipInfo = new Gson().fromJson(response, VipInfoResponse.class).getResult();
        mTvName.setText(vipInfo.getRealName());
        mTvMobile.setText(vipInfo.getMobile());
        mTvEmail.setText(vipInfo.getEmail());
        if (!hasAgreementRole) {
            mTvIdNum.setText(vipInfo.getIdentityId());
            this.identityType = vipInfo.getIdentityType();
            this.identityTypeName = vipInfo.getIdentityTypeName();
        }
        this.sex = vipInfo.getSex();
        updateSexView();
        mTvCompanyName.setText(vipInfo.getCompanyName());
        mTvCompanyType.setText(vipInfo.getBusinessName());
        this.busId = vipInfo.getBusinessId();
    }

    /**
     * Server-side codes, not display text: busId identifies the company type, and sex is "man" or
     * "woman" as read by updateSexView.
     */
    private String busId;
    private String sex;

    /**
     * Marks the cached user as complete ("1") before finishing, then returns RESULT_OK with the
     * launching intent so the caller can react.
     */
    private void handleUpdateUserCertResponse(String response) {
        dismissDialog();
        LLUserDataEngine.getInstance().getUser().setIsComplete("1");
        showToast(new Gson().fromJson(response, LLCommonStringResultResponse.class).getMessage());
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMsg,
                                  String detailErrorMsg) {
        super.onRequestError(request, errorCode, errorMsg, detailErrorMsg);
        // A failed lookup switches to the load-failed state. A failed update only closes the
        // dialog, so the form keeps its values for another try.
        switch (request.getRequestId()) {
            case 1086:
                showToast(errorMsg);
                showLoadFailed();
                break;
            case 1084:
                dismissDialog();
                showToast(errorMsg);
                break;
        }
    }

    @OnClick({R.id.rl_sex_wrapper,//性别
            R.id.rl_name_wrapper,//姓名
            R.id.rl_company_name_wrapper,//公司名称
            R.id.rl_company_type_wrapper,//公司类型
            R.id.rl_email_wrapper,//邮箱
            R.id.rl_id_num_wrapper,//证件号码
            R.id.rl_mobile_wrapper})//电话
    public void chooseCompanyType(View view) {
        // The mobile editor is the only one given the "phone" type; the others pass null. The ID
        // and gender rows use their own editors, and company type opens a picker.
        switch (view.getId()) {
            case R.id.rl_name_wrapper:
                openModifyPage(getString(R.string.txt_name), mTvName.getText().toString(), null,
                        getString(R.string.hint_input_name), REQUEST_CODE_MODIFY_NAME);
                break;
            case R.id.rl_mobile_wrapper:
                openModifyPage(getString(R.string.txt_contact_label),
                        mTvMobile.getText().toString(), "phone",
                        getString(R.string.txt_input_phone_num),
                        REQUEST_CODE_MODIFY_MOBILE);
                break;
            case R.id.rl_email_wrapper:
                openModifyPage(getString(R.string.txt_email), mTvEmail.getText().toString(), null,
                        getString(R.string.txt_input_email),
                        REQUEST_CODE_MODIFY_EMAIL);
                break;
            case R.id.rl_id_num_wrapper:
                Intent modifyIdNum = new Intent(ActivityProductSetNotVip.this,
                        ActivityModifyIdNum.class);
                modifyIdNum.putExtra("fromMemberInfoFlag", true);
                modifyIdNum.putExtra("identityId",
                        mTvIdNum.getText().toString());
                modifyIdNum.putExtra("identityType", identityType);
                // The key "identityTypeNmae" is spelled the same way when the result is read in
                // onIdNumEdited, so both must change together.
                modifyIdNum.putExtra("identityTypeNmae", identityTypeName);
                startActivityForResult(modifyIdNum,
                        REQUEST_CODE_MODIFY_ID_NUM);
                break;
            case R.id.rl_sex_wrapper:
                Intent modifyGender = new Intent(ActivityProductSetNotVip.this,
                        ActivityModifyGender.class);
                modifyGender.putExtra("fromMemberInfoFlag", true);
                startActivityForResult(modifyGender,
                        REQUEST_CODE_MODIFY_GENDER);
                break;
            case R.id.rl_company_name_wrapper:
                openModifyPage(getString(R.string.txt_company_name),
                        mTvCompanyName.getText().toString(), null,
                        getString(R.string.hint_company_name),
                        REQUEST_CODE_MODIFY_COMPANT_NAME);
                break;
            case R.id.rl_company_type_wrapper:
                openCompanyBizType();
                break;
        }
    }

    private void openCompanyBizType() {
        Intent companyBiz = new Intent(ActivityProductSetNotVip.this, ActivityCompanyBizType.class);
        startActivityForResult(companyBiz, REQUEST_CODE_MODIFY_COMPANY_TYPE);
    }

    /**
     * The editor gets its title, current text, input type and hint. onActivityResult reads the
     * edited text back from the "modifyContent" extra.
     */
    private void openModifyPage(String modifyTitile, String modifyContent, String modifyType,
                                String modifyHint, int requestCode) {
        Intent modifyName = new Intent(ActivityProductSetNotVip.this, ActivityCommonModify.class);
        modifyName.putExtra("modifyTitle", modifyTitile);
        modifyName.putExtra("modifyContent", modifyContent);
        modifyName.putExtra("modifyType", modifyType);
        modifyName.putExtra("modifyHint", modifyHint);
        startActivityForResult(modifyName, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or an empty result leaves every field and code as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_MODIFY_COMPANT_NAME:
                mTvCompanyName.setText(data.getStringExtra("modifyContent"));
                break;
            case REQUEST_CODE_MODIFY_NAME:
                mTvName.setText(data.getStringExtra("modifyContent"));
                break;
            case REQUEST_CODE_MODIFY_EMAIL:
                mTvEmail.setText(data.getStringExtra("modifyContent"));
                break;
            case REQUEST_CODE_MODIFY_MOBILE:
                mTvMobile.setText(data.getStringExtra("modifyContent"));
                break;
            case REQUEST_CODE_MODIFY_ID_NUM:
                onIdNumEdited(data);
                break;
            case REQUEST_CODE_MODIFY_GENDER:
                sex = data.getStringExtra("gender");
                updateSexView();
                break;
            case REQUEST_CODE_MODIFY_COMPANY_TYPE:
                readCompanyTypeResult(data);
                break;
            default:
                break;
        }
    }

    private void onIdNumEdited(Intent data) {
        mTvIdNum.setText(data.getStringExtra("identityId"));
        this.identityType = data.getStringExtra("identityType");
        // Uses the same "identityTypeNmae" key as the extra sent in chooseCompanyType.
        identityTypeName = data.getStringExtra("identityTypeNmae");
    }

    /**
     * Any value other than "man" or "woman", including null, leaves the gender text unchanged. If
     * it is still empty at commit, the gender check stops the update.
     */
    private void updateSexView() {
        if ("man".equals(sex)) {
            mTvSex.setText(R.string.txt_male);
        } else if ("woman".equals(sex)) {
            mTvSex.setText(R.string.txt_female);
        }
    }

    /**
     * The picker returns a serialized CompanyBizType. Its name is shown, and its busId replaces
     * the one sent on commit.
     */
    private void readCompanyTypeResult(Intent intent) {
        CompanyBizType companyBizType = (CompanyBizType) intent.getSerializableExtra("companyType");
        mTvCompanyType.setText(companyBizType.getName());
        this.busId = companyBizType.getBusId();
    }
}
