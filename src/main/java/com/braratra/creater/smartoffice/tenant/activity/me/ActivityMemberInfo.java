/*
 * Shows the signed-in member's profile and routes each row to an editor. onCreate sets up the
 * title and the password label, then asks for the member record under request id 1086.
 * handleUserCertResponse fills the text views from the parsed VipInfo and keeps vipInfo,
 * companyType and the identity fields for later use. A tap on a row starts an editor with
 * startActivityForResult, and onActivityResult dispatches on the request code. Most codes copy a
 * returned string into a view, while 144 and 130 send a follow-up request (1122 or 1091) whose
 * success handler updates state from the object attached to that request. A non-empty agreement
 * role type on the cached user hides the company arrows and blocks the company editors.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyType;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceAgreementDesc;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.VipInfoResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.MediaUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会员详情
 */
public class ActivityMemberInfo extends LLActivityBase {

    @Bind(R.id.tv_member_card_no)
    TextView mTvMemberCardNo;
    @Bind(R.id.tv_member_date)
    TextView mTvMemberDate;
    @Bind(R.id.tv_pc_name)
    TextView mTvPcName;
    @Bind(R.id.tv_member_mobile)
    TextView mTvMemberMobile;
    @Bind(R.id.tv_member_email)
    TextView mTvMemberEmail;
    @Bind(R.id.tv_member_company_name)
    TextView mTvMemberCompanyName;
    @Bind(R.id.tv_title_position)
    TextView mTvTitlePos;
    @Bind(R.id.tv_company_biz_type_name)
    TextView mTvBizType;
    /**
     * mCivAvatar shows the server avatar when the record loads, and the new one after an avatar
     * upload succeeds.
     */
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @Bind(R.id.tv_pc_gender)
    TextView mTvUserGender;
    @Bind(R.id.rl_member_card_no)
    RelativeLayout mRlMemberCardNo;
    @Bind(R.id.rl_member_date)
    RelativeLayout mRlMemberDate;
    @Bind(R.id.tv_company_info_label)
    TextView mTvCompanyInfoLabel;
    @Bind(R.id.rl_member_company_name_wrapper)
    RelativeLayout mRlCompanyName;
    @Bind(R.id.rl_title_position_wrapper)
    RelativeLayout mRlPositionWrapper;
    @Bind(R.id.rl_company_biz_type_wrapper)
    RelativeLayout mRlCompanyBizType;
    @Bind(R.id.rl_company_biz_intro_wrapper)
    RelativeLayout mRlCompanyIntro;
    @Bind(R.id.tv_id_num)
    TextView mTvIdNum;
    @Bind(R.id.rl_company_addr_wrapper)
    RelativeLayout mRlCompanyAddr;
    @Bind(R.id.tv_addr)
    TextView mTvAddr;
    @Bind(R.id.rl_company_tel_wrapper)
    RelativeLayout mRlCompanyTel;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.rl_bank_name_wrapper)
    RelativeLayout mRlBankName;
    @Bind(R.id.tv_bank_name)
    TextView mTvBankNmae;
    @Bind(R.id.rl_bank_account_wrapper)
    RelativeLayout mRlBankAccount;
    @Bind(R.id.tv_bank_account)
    TextView mTvBankAccount;
    @Bind(R.id.rl_tax_num_wrapper)
    RelativeLayout mRlTaxNum;
    @Bind(R.id.tv_tax_num)
    TextView mTvTaxNum;
    /**
     * The nine arrow images are only ever hidden. handleUserCertResponse does this when the
     * agreement role type is non-empty.
     */
    @Bind(R.id.iv_member_company_name_arrow)
    ImageView mIvCompanyNmaeArrow;
    @Bind(R.id.iv_company_biz_type_arrow)
    ImageView mIvBizTypeArrow;
    @Bind(R.id.iv_company_addr_arrow)
    ImageView mIvAddrArrow;
    @Bind(R.id.iv_company_tel_arrow)
    ImageView mIvTelArrow;
    @Bind(R.id.iv_bank_name_arrow)
    ImageView mIvBankNameArrow;
    @Bind(R.id.iv_bank_account_arrow)
    ImageView mIvBankAccountArrow;
    @Bind(R.id.iv_tax_num_arrow)
    ImageView mIvTaxNumArrow;
    @Bind(R.id.iv_title_position_arrow)
    ImageView mIvPositionArrow;
    @Bind(R.id.iv_company_biz_intro_arrow)
    ImageView mIvBizIntroArrow;
    @Bind(R.id.tv_pwd_label)
    TextView mTvPwdLabel;
    @Bind(R.id.tv_biz_intro)
    TextView mTvBizIntro;
    /**
     * 企业类型
     */
    private String companyType;
    /**
     * 会员信息
     */
    private VipInfo vipInfo;
    /**
     * 证件号类型
     */
    private String identityType;
    /**
     * Paired with identityType. Both are set from the member record, replaced by
     * handleIdNumResult, and passed to ActivityModifyIdNum under "identityTypeNmae", a key that
     * must be spelled the same on both sides.
     */
    private String identityTypeName;

    /**
     * initViews runs after setContentView because bindPwdLabel writes to mTvPwdLabel. The
     * member request is sent last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info_layout);
        initViews();
        requestUserCert();
    }

    /**
     * Re-sends the member request. handleUserCertResponse then overwrites every view, replacing
     * any values that editors wrote locally with the server's values.
     */
    @Override
    protected void onReload() {
        super.onReload();
        requestUserCert();
    }

    /**
     * Shows the loading state and fetches the member record with an empty parameter list. Success
     * goes to handleUserCertResponse and failure to showLoadFailed, both under id 1086.
     */
    private void requestUserCert() {
        showLoading();
        sendRequest(1086, "https://api.example:8443/consumer/user/selectUserCert/v1",
                new ArrayList<NameValuePair>());
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_account_info));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        bindPwdLabel();
    }

    @OnClick(R.id.rl_personal_pwd_wrapper)
    public void toModifyPwd() {
        Intent intent = new Intent(this, ActivityModifyPwd.class);
        // On return, 176 refreshes the password label through bindPwdLabel. This happens only if the
        // editor returns RESULT_OK with a non-null intent.
        startActivityForResult(intent, 176);
    }

    @OnClick(R.id.rl_personal_gender_wrapper)
    public void toModifyGender() {
        Intent intent = new Intent(this, ActivityModifyGender.class);
        // Request code 104 routes the result to handleGenderResult, which reads the "gender"
        // extra.
        startActivityForResult(intent, 104);
    }

    @OnClick(R.id.civ_avatar)
    public void toModifyAvatar() {
        Intent intent = new Intent(this, LLActivityPhotoSwitch.class);
        // "photo_is_cut" asks the picker for a cropped image. The picker's result must carry
        // "crop_img_uri", which onAvatarCropped reads.
        intent.putExtra("photo_is_cut", true);
        startActivityForResult(intent, 102);
        // The picker slides in from the bottom while this screen stays still.
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
    }

    @OnClick(R.id.rl_personal_gesture_pwd_wrapper)
    public void toSetGesture() {
        // The stored gesture is looked up under a key built by md5WithUserId, so each user has
        // their own entry. A non-empty value means a gesture exists and opens security settings;
        // otherwise gesture setup starts. Neither screen is started for a result, so nothing here
        // is refreshed on return.
        String oldGesturePwd =
                PrefsHelper.getString(this, LLUtils.md5WithUserId("gesturePwd"));
        if (!TextUtils.isEmpty(oldGesturePwd)) {
            Intent intent = new Intent(this, ActivitySecuritySetting.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ActivityGesturePwd.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_still, R.anim.anim_still);
        }
    }

    private void onAvatarCropped(Intent intent) {
        // A value containing a dot is treated as a file path and checked with MediaUtils.isImage,
        // so "/x/a.png" takes the first branch. A value without a dot is turned into a content URI
        // and resolved to a file path through the MediaStore DATA column.
        String imgPath = intent.getStringExtra("crop_img_uri");
        File imgFile;
        if (imgPath.contains(".")) {
            if (!MediaUtils.isImage(imgPath)) {
                showToast(getString(R.string.txt_unsupportted_image_format));
                return;
            }

            imgFile = new File(imgPath);
        } else {
            String[] proj = {MediaStore.Images.Media.DATA};
            Uri imgUri = LLUtils.toContentUri(new File(imgPath));
            // managedQuery hands the cursor to the activity to manage, so it is not closed here.
            Cursor cursor = managedQuery(imgUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imgPath = cursor.getString(column_index);
            imgFile = new File(imgPath);
        }
        try {
            showDialog(getString(R.string.txt_processing_updating_avatar));
            // The image is decoded with sampling bounded by 640 by 640, then written as PNG into
            // the temporary avatar directory under the source file's name. PNG is lossless, so the
            // quality argument of 100 has no effect.
            final Bitmap bitmap = MediaUtils.decodeSampledBitmap(imgFile, 640, 640);
            // The directory string is joined to the file name with no separator added, so the
            // value of getTmpAvatarDir has to end with one.
            File tmpAvatar = new File(LLUtils.getTmpAvatarDir() + imgFile.getName());
            if (!tmpAvatar.exists()) {
                tmpAvatar.getParentFile().mkdirs();
                tmpAvatar.createNewFile();
            }
            // FileOutputStream truncates a file left over from an earlier upload with the same
            // name, so a stale copy is replaced.
            FileOutputStream out = new FileOutputStream(tmpAvatar);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            // The multipart part named "avatar" carries the file at tmpAvatar's path, with no other
            // fields.
            sendMultipartRequest(1012, "https://api.example:8443/consumer/user/avatar",
                    tmpAvatar.getAbsolutePath(),
                    "avatar", new HashMap<String, String>());
            // The bitmap is recycled once it has been encoded. The progress dialog stays open
            // until the 1012 success or error handler closes it.
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            showToast(getString(R.string.txt_avatar_update_failed));
            dismissDialog();
            e.printStackTrace();
        } catch (IOException e) {
            dismissDialog();
            showToast(getString(R.string.txt_avatar_update_failed));
            e.printStackTrace();
        }
    }

    private void handleAvatarResponse(String result) {
        dismissDialog();
        // The result string of the response is the new avatar address. It is saved on the cached
        // user so that other screens reading the user see it, and then displayed with the default
        // header image as placeholder.
        LLCommonStringResultResponse response =
                new Gson().fromJson(result, LLCommonStringResultResponse.class);
        String newAvatar = response.getResult();
        LLUserDataEngine.getInstance().getUser().setAvatar(newAvatar);
        ImageLoader.getInstance(this).displayImage(newAvatar, mCivAvatar, R.drawable.icon_userheader_view);
    }

    /**
     * Only "man" and "woman" change the label; any other value leaves it as it was.
     * handleUserCertResponse differs here and blanks the label.
     */
    private void handleGenderResult(Intent data) {
        String gender = data.getStringExtra("gender");
        if ("man".equals(gender)) {
            mTvUserGender.setText(R.string.txt_male);
        } else if ("woman".equals(gender)) {
            mTvUserGender.setText(R.string.txt_female);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        // super runs first. Any ids not listed here are ignored by this screen.
        switch (request.getRequestId()) {
            case 1086:
                handleUserCertResponse(result);
                break;
            case 1012:
                handleAvatarResponse(result);
                break;
            case 1091:
                handleCompanyTypeResponse(request);
                break;
            case 1122:
                handleBizTypeResponse(request);
                break;
        }
    }

    private void handleBizTypeResponse(ApiRequest request) {
        dismissDialog();
        // The chosen CompanyBizType comes back from request.getData(), where updateBizType
        // attached it, and not from the response body. vipInfo must already have been set by a
        // successful 1086 response.
        CompanyBizType bean = (CompanyBizType) request.getData();
        mTvBizType.setText(bean.getName());
        vipInfo.setBusinessName(bean.getName());
        vipInfo.setBusinessId(bean.getBusId());
    }

    private void handleCompanyTypeResponse(ApiRequest request) {
        dismissDialog();
        // Only companyType is updated, taken from the CompanyType that updateCompanyType attached
        // to the request.
        CompanyType bean = (CompanyType) request.getData();
        companyType = bean.getType();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorType, String errorMsg,
            String errorCode) {
        super.onRequestError(request, errorType, errorMsg, errorCode);
        // A failed 1086 replaces the loading state with the failed state. Failures of 1012, 1091
        // and 1122 close the dialog opened before their request. Every case shows the server's
        // message.
        switch (request.getRequestId()) {
            case 1086:
                showLoadFailed();
                showToast(errorMsg);
                break;
            case 1012:
            case 1091:
            case 1122:
                dismissDialog();
                showToast(errorMsg);
                break;
        }
    }

    private void handleUserCertResponse(String result) {
        showContent();
        // showContent ends the loading state that requestUserCert started, before any view is
        // filled.
        VipInfoResponse response = new Gson().fromJson(result, VipInfoResponse.class);
        // vipInfo is kept for toBizIntro and handleBizTypeResponse, which both read it and so
        // depend on this response having arrived.
        vipInfo = response.getResult();

        // The right title button is labelled here, after the record loads. Its tap goes to
        // onTitleRightClick.
        setRightButtonText(getString(R.string.txt_vip_ship_short));
        //会员卡号
        mTvMemberCardNo.setText(vipInfo.getCardNo());
        //有效期
        long validTime = vipInfo.getExpireDate();
        // An expiry of 0 shows "--". Any other value is formatted by LLUtils.formatTime with the
        // pattern yyyy.MM.dd.
        mTvMemberDate.setText(validTime == 0 ? "--"
                : LLUtils.formatTime(validTime, "yyyy.MM.dd"));
        mTvTitlePos.setText(vipInfo.getPosition());
        mTvBizType.setText(vipInfo.getBusinessName());
        mTvMemberCompanyName.setText(vipInfo.getCompanyName());
        // A non-empty agreement role type hides all nine arrows. The same test in the company
        // click handlers stops their editors from opening, so the hidden arrows and the blocked
        // rows match.
        if (!TextUtils.isEmpty(LLUserDataEngine.getInstance().getUser().getAgreementRoleType())) {
            mIvCompanyNmaeArrow.setVisibility(View.GONE);
            mIvAddrArrow.setVisibility(View.GONE);
            mIvBankAccountArrow.setVisibility(View.GONE);
            mIvPositionArrow.setVisibility(View.GONE);
            mIvTelArrow.setVisibility(View.GONE);
            mIvBankNameArrow.setVisibility(View.GONE);
            mIvBizIntroArrow.setVisibility(View.GONE);
            mIvBizTypeArrow.setVisibility(View.GONE);
            mIvTaxNumArrow.setVisibility(View.GONE);
        }
        //证件号
        mTvIdNum.setText(vipInfo.getIdentityId());
        // identityType and identityTypeName are kept for toModifyIdNum, which sends them to the ID
        // editor.
        identityType = vipInfo.getIdentityType();
        identityTypeName = vipInfo.getIdentityTypeName();
        mTvPcName.setText(vipInfo.getRealName());
        mTvMemberMobile.setText(vipInfo.getMobile());
        mTvMemberEmail.setText(vipInfo.getEmail());
        mTvBankNmae.setText(vipInfo.getBankName());
        mTvBankAccount.setText(vipInfo.getBankAccount());
        mTvAddr.setText(vipInfo.getCompanyAddress());
        mTvTel.setText(vipInfo.getCompanyMobile());
        mTvTaxNum.setText(vipInfo.getDutyNo());
        mTvBizIntro.setText(vipInfo.getBusinessDesc());
        // companyType is taken from the record here, and afterwards replaced only by a successful
        // 1091 request.
        companyType = vipInfo.getCompanyType();
        ImageLoader.getInstance(this).displayImage(vipInfo.getUserAvatar(), mCivAvatar, R.drawable.icon_userheader_view);
        String gender = vipInfo.getSex();
        if ("man".equals(gender)) {
            mTvUserGender.setText(R.string.txt_male);
        } else if ("woman".equals(gender)) {
            mTvUserGender.setText(R.string.txt_female);
        } else {
            mTvUserGender.setText("");
        }
    }

    @Override
    protected void onTitleRightClick() {
        // Opens the common web view on the membership introduction page, titled with the full
        // membership string.
        Intent intent = new Intent(this, LLActivityCommonWebView.class);
        intent.putExtra("webUrl", "https://api.example:8443/consumer/member/introduce");
        intent.putExtra("webTitle", getString(R.string.txt_vip_ship));
        startActivity(intent);
    }

    @OnClick(R.id.rl_personal_name_wrapper)
    public void toModifyRealName() {
        Intent intent = new Intent(this, ActivityModifyName.class);
        startActivityForResult(intent, 131);
    }

    @OnClick(R.id.rl_id_num_wrapper)
    public void toModifyIdNum() {
        Intent intent = new Intent(this, ActivityModifyIdNum.class);
        // The ID editor is prefilled with the shown number and the stored type and type name. Its
        // result comes back under the same three keys to handleIdNumResult.
        intent.putExtra("identityId", mTvIdNum.getText().toString());
        intent.putExtra("identityType", identityType);
        intent.putExtra("identityTypeNmae", identityTypeName);
        startActivityForResult(intent, 156);
    }

    @OnClick(R.id.rl_member_mobile_wrapper)
    public void toModifyMobile() {
        Intent intent = new Intent(this, ActivityModifyMemberMobile.class);
        // The editor receives the displayed mobile number, and request 132 reads back
        // "memberMobile".
        intent.putExtra("memberMobile", mTvMemberMobile.getText().toString());
        startActivityForResult(intent, 132);
    }

    @OnClick(R.id.rl_member_email_wrapper)
    public void toModifyEmail() {
        Intent intent = new Intent(this, ActivityModifyMemberEmail.class);
        intent.putExtra("memberEmail", mTvMemberEmail.getText().toString());
        startActivityForResult(intent, 133);
    }

    @OnClick({
            R.id.rl_company_addr_wrapper, R.id.rl_company_tel_wrapper,
            R.id.rl_bank_name_wrapper, R.id.rl_bank_account_wrapper, R.id.rl_tax_num_wrapper
    })
    void toModifyCompany(View v) {
        // Five rows share one handler and differ only in their arguments. For example, the
        // telephone row passes field "companyMobile", path "user/updateUserCertCompanyMobile" and
        // code 174, and onActivityResult then writes the returned "modifyContent" into mTvTel.
        switch (v.getId()) {
            case R.id.rl_company_addr_wrapper:
                startModifyCompany(getString(R.string.txt_addrl_label),
                        getString(R.string.hint_address), "companyAddress",
                        "user/updateUserCertCompanyAddress",
                        173, mTvAddr.getText().toString());
                break;
            case R.id.rl_company_tel_wrapper:
                startModifyCompany(getString(R.string.txt_company_tel),
                        getString(R.string.hint_company_tel), "companyMobile",
                        "user/updateUserCertCompanyMobile",
                        174, mTvTel.getText().toString());
                break;
            case R.id.rl_bank_name_wrapper:
                startModifyCompany(getString(R.string.txt_bank_name),
                        getString(R.string.hint_bank_name), "bankName",
                        "user/updateUserCertBankName",
                        171, mTvBankNmae.getText().toString());
                break;
            case R.id.rl_bank_account_wrapper:
                startModifyCompany(getString(R.string.txt_bank_account),
                        getString(R.string.hint_company_account), "bankAccount",
                        "user/updateUserCertBankAccount",
                        172, mTvBankAccount.getText().toString());
                break;
            case R.id.rl_tax_num_wrapper:
                startModifyCompany(getString(R.string.txt_tax_num),
                        getString(R.string.hint_tax_num), "dutyNo",
                        "user/updateUserCertDutyNo",
                        175, mTvTaxNum.getText().toString());
                break;
        }
    }

    private void startModifyCompany(String title, String hint, String field, String api, int req,
            String content) {
        // Does nothing for users with a non-empty agreement role type. Otherwise the relative API
        // path travels under "commonObj" and the current text under "modifyContent", which is also
        // the key the editor's result is read from.
        if (TextUtils.isEmpty(LLUserDataEngine.getInstance().getUser().getAgreementRoleType())) {
            Intent intent = new Intent(this, ActivityModifyCompany.class);
            intent.putExtra("modifyTitle", title);
            intent.putExtra("modifyHint", hint);
            intent.putExtra("modifyType", field);
            intent.putExtra("commonObj", api);
            intent.putExtra("modifyContent", content);
            startActivityForResult(intent, req);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null intent is handled; a cancelled editor leaves the screen
        // as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 102:
                    onAvatarCropped(data);
                    break;
                case 104:
                    handleGenderResult(data);
                    break;
                case 156:
                    handleIdNumResult(data);
                    break;
                case 131:
                    // Code 131 reads the name from the cached user rather than from the returned
                    // intent.
                    mTvPcName.setText(LLUserDataEngine.getInstance().getUser().getUserName());
                    break;
                case 132:
                    String vipMobile = data.getStringExtra("memberMobile");
                    mTvMemberMobile.setText(vipMobile);
                    break;
                case 133:
                    String email = data.getStringExtra("memberEmail");
                    mTvMemberEmail.setText(email);
                    break;
                case 134:
                    String companyName = data.getStringExtra("memberCompanyName");
                    mTvMemberCompanyName.setText(companyName);
                    break;
                case 145:
                    handleTitlePositionResult(data);
                    break;
                // Codes 130 and 144 do not touch any view here. They send a request, and the view
                // or state changes only when that request succeeds.
                case 130:
                    handleCompanyTypeResult(data);
                    break;
                case 144:
                    handleBizTypeResult(data);
                    break;
                case 173:
                    String address = data.getStringExtra("modifyContent");
                    mTvAddr.setText(address);
                    break;
                case 174:
                    String tel = data.getStringExtra("modifyContent");
                    mTvTel.setText(tel);
                    break;
                case 171:
                    String bankName = data.getStringExtra("modifyContent");
                    mTvBankNmae.setText(bankName);
                    break;
                case 172:
                    String bankAccount = data.getStringExtra("modifyContent");
                    mTvBankAccount.setText(bankAccount);
                    break;
                case 175:
                    String taxNum = data.getStringExtra("modifyContent");
                    mTvTaxNum.setText(taxNum);
                    break;
                case 146:
                    handleBizIntroResult(data);
                    break;
                case 176:
                    // Code 176 re-reads the password flag so the label switches between the set
                    // and modify texts.
                    bindPwdLabel();
                    break;
            }
        } else {
            return;
        }
    }

    private void handleBizIntroResult(Intent data) {
        // The business intro editor returns its text under "commonObj".
        String intro = data.getStringExtra("commonObj");
        mTvBizIntro.setText(intro);
    }

    private void bindPwdLabel() {
        // Only the exact string "1" selects the modify label; "0", null or any other value selects
        // the set label.
        mTvPwdLabel.setText(getString("1".equals(LLUserDataEngine.getInstance().getUser().getIsHavePwd()) ? R.string.txt_modify_pwd : R.string.txt_set_pwd));
    }

    private void handleIdNumResult(Intent data) {
        String label = data.getStringExtra("identityId");
        mTvIdNum.setText(label);
        // The type and type name are replaced together with the number, so a later edit starts
        // from the new values.
        identityType = data.getStringExtra("identityType");
        identityTypeName = data.getStringExtra("identityTypeNmae");
    }

    private void handleTitlePositionResult(Intent data) {
        String position = data.getStringExtra("titlePosition");
        mTvTitlePos.setText(position);
    }

    private void handleBizTypeResult(Intent data) {
        // The business type picker returns a CompanyBizType under the key "companyType". The
        // company type result uses the same key with a different class.
        CompanyBizType type = (CompanyBizType) data.getSerializableExtra("companyType");
        updateBizType(type);
    }

    private void updateBizType(CompanyBizType type) {
        showLoadingDialog();
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("busId", type.getBusId()));
        // The chosen type is attached to the ApiRequest with id 1122 so that handleBizTypeResponse
        // can read it back. Only busId is sent to the server.
        sendRequest(new ApiRequest(1122,
                        type), "https://api.example:8443/consumer/user/updateUserBusinessType",
                nvps);
    }

    private void handleCompanyTypeResult(Intent data) {
        CompanyType type = (CompanyType) data.getSerializableExtra("companyType");
        updateCompanyType(type);
    }

    private void updateCompanyType(CompanyType type) {
        showLoadingDialog();
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("campusCompanyType", type.getType()));
        // Sends the type under "campusCompanyType" and attaches the CompanyType to request 1091
        // for handleCompanyTypeResponse.
        sendRequest(new ApiRequest(1091,
                type), "https://api.example:8443/consumer/user/updateUserCertCampusCompanyType",
                nvps);

    }

    @OnClick(R.id.rl_member_company_name_wrapper)
    public void toModifyCompanyName() {
        // Guarded by the same agreement role type test as the other company editors. The current
        // name prefills the editor and comes back under "memberCompanyName" with code 134.
        if (TextUtils.isEmpty(LLUserDataEngine.getInstance().getUser().getAgreementRoleType())) {
            Intent intent = new Intent(this, ActivityModifyMemberCompanyName.class);
            intent.putExtra("memberCompanyName", mTvMemberCompanyName.getText()
                    .toString());
            startActivityForResult(intent, 134);
        }
    }

    @OnClick(R.id.rl_company_biz_type_wrapper)
    public void toCompanyBizType() {
        if (TextUtils.isEmpty(LLUserDataEngine.getInstance().getUser().getAgreementRoleType())) {
            Intent intent = new Intent(this, ActivityCompanyBizType.class);
            // The picker receives fromMemberInfoFlag set to true. Its result returns with code 144
            // and is applied through updateBizType.
            intent.putExtra("fromMemberInfoFlag", true);
            startActivityForResult(intent, 144);
        }
    }

    @OnClick(R.id.rl_title_position_wrapper)
    public void toTitleDesc() {
        if (TextUtils.isEmpty(LLUserDataEngine.getInstance().getUser().getAgreementRoleType())) {
            Intent intent = new Intent(this, ActivityModifyTitlePosition.class);
            // The current position prefills the editor and comes back under "titlePosition" with
            // code 145.
            intent.putExtra("titlePosition", mTvTitlePos.getText().toString());
            startActivityForResult(intent, 145);
        }
    }

    @OnClick(R.id.rl_company_biz_intro_wrapper)
    public void toBizIntro() {
        if (TextUtils.isEmpty(LLUserDataEngine.getInstance().getUser().getAgreementRoleType())) {
            // Builds a SpaceAgreementDesc from the loaded vipInfo, so it relies on the member
            // record having arrived. The edited text returns with code 146.
            Intent intent = new Intent(this, ActivityBizIntro.class);
            SpaceAgreementDesc agreementDesc = new SpaceAgreementDesc();
            agreementDesc.setBusinessId(vipInfo.getBusinessId());
            agreementDesc.setAvatar(vipInfo.getBusinessAvatar());
            agreementDesc.setBusinessName(vipInfo.getBusinessName());
            agreementDesc.setDesc(vipInfo.getBusinessDesc());
            intent.putExtra("agreementDesc", agreementDesc);
            intent.putExtra("fromMemberInfoFlag", true);
            startActivityForResult(intent, 146);
        }
    }

}
