/*
 * Personal settings screen that shows the current user's name, avatar and gender and opens an
 * editor for each. The name, gender and avatar editors start for a result with codes 103, 104 and
 * 102, which onActivityResult routes back. Password and security settings open without a result.
 * On the avatar path, onAvatarCropped rescales the chosen image, writes a PNG to the temporary
 * avatar directory and sends it as multipart request 1012. The success callback parses the
 * returned URL, stores it on the engine's user and shows it; the error callback dismisses the
 * dialog and shows the message.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.MediaUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

// 个人中心

public class ActivityPersonalCenter extends LLActivityBase {
    @Bind(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    private LLUserData user;
    @Bind(R.id.tv_pc_name)
    TextView mTvUserName;
    @Bind(R.id.tv_pc_gender)
    TextView mTvUserGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_layout);
        initViews();
    }

    /**
     * 初始化标题栏并获取当前用户
     */
    private void initViews() {
        setTitleText(getString(R.string.title_person_info_settings));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        // Taken once. bindUser redraws from this reference on every resume rather than
        // calling getUser() again.
        user = LLUserDataEngine.getInstance().getUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindUser();
    }

    /**
     * 显示用户名、头像和性别
     */
    private void bindUser() {
        mTvUserName.setText(user.getUserName());
        // An empty avatar skips loading and leaves whatever mCivAvatar already shows.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            ImageLoader.getInstance(this).displayImage(user.getAvatar(), mCivAvatar, R.drawable.icon_userheader_view);
        }
        // Comparing from the literal keeps a null sex from throwing; anything other than man or
        // woman, null included, blanks the gender text.
        if ("man".equals(user.getSex())) {
            mTvUserGender.setText(R.string.txt_male);
        } else if ("woman".equals(user.getSex())) {
            mTvUserGender.setText(R.string.txt_female);
        } else {
            mTvUserGender.setText("");
        }
    }

    @OnClick(R.id.rl_personal_name_wrapper)
    public void toModifyName() {
        // Code 103 is matched in onActivityResult, which then rereads the name from the user
        // engine rather than from the result.
        startActivityForResult(new Intent(this, ActivityModifyName.class),
                103);
    }

    @OnClick(R.id.rl_personal_pwd_wrapper)
    public void toModifyPwd() {
        startActivity(new Intent(this, ActivityModifyPwd.class));
    }

    @OnClick(R.id.rl_personal_gender_wrapper)
    public void toModifyGender() {
        startActivityForResult(new Intent(this, ActivityModifyGender.class),
                104);
    }

    @OnClick(R.id.civ_avatar)
    public void toModifyAvatar() {
        // photo_is_cut is set to true. The result comes back under code 102, and onAvatarCropped
        // reads crop_img_uri from it.
        Intent toAvatarIntent = new Intent(this, LLActivityPhotoSwitch.class);
        toAvatarIntent.putExtra("photo_is_cut", true);
        startActivityForResult(toAvatarIntent,
                102);
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_still);
    }

    @OnClick(R.id.rl_personal_gesture_pwd_wrapper)
    public void toSetGesture() {
        startActivity(new Intent(this, ActivitySecuritySetting.class));
    }

    /**
     * 处理裁剪后的图片并上传头像
     */
    private void onAvatarCropped(Intent rData) {
        String fileUrl = rData.getStringExtra("crop_img_uri");
        File avatarFile;
        // A path with no dot, such as a file name without an extension, is treated as a media
        // item. It is turned into a content URI, and the DATA column of the cursor's first row
        // gives the real path. A path with a dot must pass MediaUtils.isImage, or a toast ends the
        // method before any dialog appears.
        if (!fileUrl.contains(".")) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(LLUtils.toContentUri(new File(fileUrl)),
                    proj, null, null, null);
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            fileUrl = cursor.getString(actual_image_column_index);
            avatarFile = new File(fileUrl);
        } else {
            if (!MediaUtils.isImage(fileUrl)) {
                showToast(getString(R.string.txt_unsupportted_image_format));
                return;
            }
            avatarFile = new File(fileUrl);
        }
        try {
            // From here the progress dialog is up. Each catch dismisses it; once the request is
            // sent, onRequestSuccess or onRequestError dismisses it.
            showDialog(getString(R.string.txt_processing_updating_avatar));
            // Decoded with 640 by 640 as the requested size, then saved as a separate copy instead
            // of uploading the source file.
            Bitmap bitmap = MediaUtils.decodeSampledBitmap(avatarFile, 640, 640);
            // The path is plain concatenation of getTmpAvatarDir() and the source name, so the
            // same source name always maps to the same temporary file.
            File file = new File(LLUtils.getTmpAvatarDir()
                    + avatarFile.getName());
            // Parent directories and the file are created only when missing; opening
            // FileOutputStream truncates an existing file.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOutStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect. The stream is closed in
                // finally even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutStream);
                fileOutStream.flush();
            } finally {
                fileOutStream.close();
            }
            HashMap<String, String> header = new HashMap<>();
            // Sent as id 1012 with part name "avatar"; the reply is handled in
            // handleCommonStringResultResponse.
            sendMultipartRequest(1012, "https://member.office.example:8443/consumer/user/avatar",
                    file.getAbsolutePath(), "avatar", header);
            // Recycled once the PNG is written and the upload request has been handed off.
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

    @Override
    protected void onRequestSuccess(ApiRequest apiRequest, String responseBody) {
        super.onRequestSuccess(apiRequest, responseBody);
        if (apiRequest.getRequestId() == 1012) {
            handleCommonStringResultResponse(responseBody);
        }
    }

    private void handleCommonStringResultResponse(String responseBody) {
        // Gson parses the body into LLCommonStringResultResponse. Its result string becomes the
        // avatar URL for both the engine's user and the image view.
        dismissDialog();
        Gson gson = new Gson();
        LLCommonStringResultResponse resultObject = gson.fromJson(responseBody,
                LLCommonStringResultResponse.class);
        String url = resultObject.getResult();
        LLUserDataEngine.getInstance().getUser().setAvatar(url);
        ImageLoader.getInstance(this).displayImage(url, mCivAvatar, R.drawable.icon_userheader_view);
    }

    @Override
    protected void onRequestError(ApiRequest apiRequest, String resultCode, String resultMessage, String resultKey) {
        super.onRequestError(apiRequest, resultCode, resultMessage, resultKey);
        if (apiRequest.getRequestId() == 1012) {
            dismissDialog();
            showToast(resultMessage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, or one that returns no Intent, is ignored for all three codes, even
        // 103, whose branch never reads the Intent.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 102:
                onAvatarCropped(data);
                break;
            case 103:
                mTvUserName.setText(LLUserDataEngine.getInstance().getUser().getUserName());
                break;
            case 104:
                handleGenderResult(data);
                break;

        }
    }

    /**
     * Unlike bindUser, an unknown value here leaves the current text unchanged.
     */
    private void handleGenderResult(Intent intent) {
        // Uses the same man and woman values as bindUser.
        String gender = intent.getStringExtra("gender");
        if ("man".equals(gender)) {
            mTvUserGender.setText(R.string.txt_male);
        } else if ("woman".equals(gender)) {
            mTvUserGender.setText(R.string.txt_female);
        }
    }
}
