/*
 * Edits a business description, a business type and a single avatar image, then uploads them in
 * one multipart request. onCreate fills the form from the launching intent. Taps on the type row
 * and the image open pickers, whose results come back through onActivityResult. The title's right
 * button runs requestSaveBizIntro, and its success callback hands the text back to the caller and
 * closes the screen. View tags and visibility carry state between these steps: the type row's tag
 * holds the business id, the description field's tag holds the original avatar URL, and the delete
 * icon's visibility shows whether an image is present.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.community.ActivityImageScanner;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.base.MultiImageSelectorActivity;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceAgreementDesc;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityBizIntro extends LLActivityBase {

    /**
     * Local path of a newly picked image. pickPhoto limits a pick to one image and refuses while
     * one is shown, so the list holds zero or one entry, and only index 0 is ever read.
     */
    private ArrayList<String> selectedImages = new ArrayList<String>();

    @Bind(R.id.et_agreement_desc)
    EditText mEtAgreementDesc;

    @Bind(R.id.rl_company_biz_type_wrapper)
    RelativeLayout mRlBizTypeWrapper;

    @Bind(R.id.tv_agreement_company_type)
    TextView mTvAgreementCompany;

    @Bind(R.id.iv_img)
    ImageView mIvImg;

    @Bind(R.id.iv_del_img)
    ImageView mIvDelImg;

    /**
     * Set from the intent, and -1 when no agreementId extra was passed. requestSaveBizIntro
     * chooses its endpoint and parameters from this value.
     */
    private long agreementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buz_intro_layout);
        initViews();
        bindAgreementDesc();
    }


    private void bindAgreementDesc() {
        SpaceAgreementDesc spaceAgreementDesc = (SpaceAgreementDesc) getIntent().getSerializableExtra("agreementDesc");
        agreementId = getIntent().getLongExtra("agreementId", -1);

        if (null != spaceAgreementDesc) {
            mEtAgreementDesc.setText(spaceAgreementDesc.getDesc());
            mTvAgreementCompany.setText(spaceAgreementDesc.getBusinessName());
            // The business id kept as the row's tag is what requestSaveBizIntro sends as busId and
            // what toCompanyBizType passes to the type picker as the current choice.
            mRlBizTypeWrapper.setTag(spaceAgreementDesc.getBusinessId());
            String tag = spaceAgreementDesc.getAvatar();
            // The original avatar URL is kept on the description field's tag so later code can
            // tell an existing remote avatar from a new local one.
            mEtAgreementDesc.setTag(tag);

            // The delete icon's visibility doubles as the "an avatar is shown" flag, which
            // requestSaveBizIntro, toPhoto and pickPhoto all test.
            if (!TextUtils.isEmpty(tag)) {
                mIvDelImg.setVisibility(View.VISIBLE);
                ImageLoader.getInstance(this).displayImage(tag, mIvImg, R.drawable.icon_userheader_view);
            }
        }

        boolean fromInfoFlag = getIntent().getBooleanExtra("fromMemberInfoFlag", false);
        // When the screen is opened from member info the type row is hidden, so busId can then
        // come only from the business id in the incoming description.
        mRlBizTypeWrapper.setVisibility(fromInfoFlag ? View.GONE : View.VISIBLE);

        mEtAgreementDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        mEtAgreementDesc.addTextChangedListener(new AgreementDescWatcher(this));
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_biz_desc_label));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getString(R.string.txt_commit));
        showContent();
    }

    private void returnDesc() {
        Intent intent = new Intent();
        // The caller receives only the description text under commonObj, not the business type or
        // the avatar.
        intent.putExtra("commonObj", mEtAgreementDesc.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        requestSaveBizIntro();
    }

    private void requestSaveBizIntro() {

        // Saving is blocked until a business type exists, either from the incoming description or
        // from a pick in ActivityCompanyBizType.
        String biz = (String) mRlBizTypeWrapper.getTag();

        if (TextUtils.isEmpty(biz)) {
            showToast(getString(R.string.txt_choose_company_type_tips));
            return;
        }

        showLoadingDialog();
        Map<String, String> paramMap = new HashMap<>();
        String url;

        // With the default -1 the text is sent as the user's business description; any other id
        // updates that agreement's description, with the id sent as a string.
        if (-1 == agreementId) {
            url = "https://stmember.example:8443/consumer/user/updateUserBusinessDesc";
            paramMap.put("businessDesc", mEtAgreementDesc.getText().toString());
        } else {
            url = "https://stmember.example:8443/consumer/agreement/updateAgreementDesc";
            paramMap.put("agreementId", String.valueOf(agreementId));
            paramMap.put("agreementDesc", mEtAgreementDesc.getText().toString());
        }
        paramMap.put("busId", biz);

        String flag = "0";
        String fileName = "";

        // 有新选的图片，或原头像已被删除时，需要更新头像
        if (null != selectedImages && selectedImages.size() > 0) {
            flag = "1";
            fileName = selectedImages.get(0);
        } else {
            // Example: an avatar URL was shown and the user tapped delete, so selectedImages is
            // empty and the delete icon is gone. flag becomes 1 with an empty file name, which
            // asks the server to update the avatar without a file. If the avatar was left alone,
            // the icon is still visible and flag stays 0.
            String past = (String) mEtAgreementDesc.getTag();
            if (!TextUtils.isEmpty(past) && mIvDelImg.getVisibility() != View.VISIBLE) {
                flag = "1";
            }
        }

        paramMap.put("isUpdateAvatar", flag);

        // Request id 1121 ties this upload to the matching branches in onRequestSuccess and
        // onRequestError. The file, when present, goes under the avatar part name.
        requestSender.sendMultipartRequest(new ApiRequest(1121), url, fileName, "avatar", paramMap);
    }

    @OnClick(R.id.rl_company_biz_type_wrapper)
    public void toCompanyBizType(View v) {

        // The row's tag is the current business id, passed on so the picker can start from it.
        // Request code 141 routes the answer back to onBizTypePicked.
        String originalBizId = (String) v.getTag();
        Intent intent = new Intent(this, ActivityCompanyBizType.class);
        if (!TextUtils.isEmpty(originalBizId)) {
            intent.putExtra("agreementBusinessId", originalBizId);
        }
        startActivityForResult(intent, 141);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the picker is cancelled or returns no data, the form stays as it was.
        if (RESULT_OK != resultCode || null == data) return;

        switch (requestCode) {
            case 141:
                onBizTypePicked(data);
                break;
            case 142:
                applySelectedImage(data);
                break;
            default:
                break;
        }
    }

    private void onBizTypePicked(Intent data) {
        CompanyBizType companyBizType = (CompanyBizType) data.getSerializableExtra("companyType");
        mTvAgreementCompany.setText(companyBizType.getName());
        // Replacing the tag here is what changes busId for the next save; the label only shows the
        // name.
        mRlBizTypeWrapper.setTag(companyBizType.getBusId());
    }


    /**
     * 选择照片后的Intent处理
     */
    private void applySelectedImage(Intent data) {
        // Clearing first keeps only the latest pick, so the list never grows across repeated
        // selections.
        selectedImages.clear();
        selectedImages.addAll(data.getStringArrayListExtra("select_result"));

        if (null != selectedImages && !selectedImages.isEmpty()) {
            String imageLocalPath = selectedImages.get(0);
            ImageLoader.getInstance(this).displayImage("file://" + imageLocalPath, mIvImg, R.drawable.default_error, null, null, null);
            mIvDelImg.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_img, R.id.iv_pic})
    public void toPhoto(View v) {
        switch (v.getId()) {
            case R.id.iv_img:
                // A newly picked local image opens the viewer in file mode. Otherwise, if a remote
                // avatar is still shown, the viewer opens on its URL with the .400x400 suffix
                // appended. With neither, the tap starts a pick.
                if (null != selectedImages && !selectedImages.isEmpty()) {

                    Intent intent = new Intent(this, ActivityImageScanner.class);
                    intent.putExtra("originalImages", selectedImages);
                    intent.putExtra("fromFile", true);
                    startActivity(intent);
                    overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);

                } else {
                    String tag = (String) mEtAgreementDesc.getTag();
                    if (!TextUtils.isEmpty(tag) && mIvDelImg.getVisibility() == View.VISIBLE) {
                        ArrayList<String> images = new ArrayList<String>();
                        images.add(tag + ".400x400");
                        Intent intent = new Intent(this, ActivityImageScanner.class);
                        intent.putExtra("originalImages", images);
                        startActivity(intent);
                        overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
                    } else {
                        pickPhoto();
                    }
                }
                break;
            case R.id.iv_pic:
                pickPhoto();
                break;
            default:
                break;
        }
    }

    private void pickPhoto() {
        // Only one image is allowed, so a pick is refused while a local selection exists or a
        // remote avatar is still showing; the user must delete it first.
        if ((null != selectedImages && selectedImages.size() > 0) || mIvDelImg.getVisibility() == View.VISIBLE) {
            showToast(getString(R.string.txt_photo_most));
            return;
        }
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示照相的图片
        intent.putExtra("show_camera", true);
        // 选择图片的最大数量
        intent.putExtra("max_select_count", 1);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 142);
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
    }

    @OnClick(R.id.iv_del_img)
    public void toDelImg() {
        // Hiding the delete icon is what marks an original avatar as removed, so the next save
        // sends isUpdateAvatar 1 with no file.
        selectedImages.clear();
        mIvImg.setImageResource(R.drawable.btn_addimg_list);
        mIvDelImg.setVisibility(View.GONE);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);
        int requestId = request.getRequestId();

        switch (requestId) {
            case 1121:

                // On success the server's message is shown and the screen closes, returning the
                // description as its result.
                dismissDialog();
                showToast(new Gson().fromJson(result, LLDataResponseBase.class).getMessage());
                returnDesc();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorTitle,
                                  String errorDescription, String errorDisplay) {
         super.onRequestError(request,errorTitle,errorDescription,errorDisplay);

         int requestId = request.getRequestId();

        switch (requestId) {
            case 1121:
                 // On failure the dialog is dismissed but the screen stays open with the form
                 // intact, so the user can retry.
                 dismissDialog();
                 showToast(errorDescription);
                break;
            default:
                break;
        }
    }
}
