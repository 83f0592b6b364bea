/*
 * Sets a first login password or changes the existing one, depending on whether the cached user
 * already has one. initViews picks the mode and prepares the fields. The save button runs
 * checkPwdInput and then sends MD5 hashes of the passwords to one of two endpoints under the same
 * request id. On success the cached user is marked as having a password and a confirmation dialog
 * is shown; on failure the error is shown and the inputs stay.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.MobileValidator;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 类描述：设置或修改登录密码
 */
public class ActivityModifyPwd extends LLActivityBase {

    @Bind(R.id.et_old_pwd)
    LLEditText mEtOldPwd;

    @Bind(R.id.et_new_pwd)
    LLEditText mEtNewPwd;

    @Bind(R.id.et_new_pwd_again)
    LLEditText mEtNewPwdAgain;

    @Bind(R.id.line_old_pwd)
    View mLineOldPwd;

    /**
     * True when the user had no password on entry; it is fixed in initViews and read again by
     * validation, the request choice and the success message.
     */
    private boolean isPwdNotSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_pwd_layout);

        initViews();
    }

    private void initViews() {
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        setRightButtonText(getString(R.string.btn_save));

        // Only the exact value "0" means no password; any other value, including null, opens
        // change mode with the old-password field.
        isPwdNotSet = "0".equals(LLUserDataEngine.getInstance().getUser().getIsHavePwd());
        if (isPwdNotSet) {
            setTitleText(getString(R.string.txt_set_pwd));
            // The old-password field and its divider are hidden because set mode has no old
            // password to enter.
            mEtOldPwd.setVisibility(View.GONE);
            mLineOldPwd.setVisibility(View.GONE);
        } else {
            setTitleText(getString(R.string.txt_modify_pwd));
            mEtOldPwd.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
            mEtOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // Each field accepts at most 16 characters and masks its input as a password.
        mEtNewPwd.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
        mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mEtNewPwdAgain.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
        mEtNewPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        savePwd();
    }

    private void savePwd() {
        if (!checkPwdInput()) {
            return;
        }

        showLoadingDialog();
        // Set mode sends only newPwd, while change mode also sends oldPwd. Both use id 1009, so
        // onRequestSuccess and onRequestError treat them the same way.
        if (isPwdNotSet) {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("newPwd", LLUtils.md5(mEtNewPwd.getText().toString())));
            sendRequest(1009,
                    "https://member.tenant.example:8443/consumer/userIdentity/resetPass/v1",
                    pairs);
        } else {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("oldPwd", LLUtils.md5(mEtOldPwd.getText().toString())));
            pairs.add(new BasicNameValuePair("newPwd", LLUtils.md5(mEtNewPwd.getText().toString())));
            sendRequest(1009,
                    "https://member.tenant.example:8443/consumer/userIdentity/alterPass",
                    pairs);
        }
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String content) {
        super.onRequestSuccess(request, content);
        switch (request.getRequestId()) {
            case 1009: {
                dismissDialog();
                // Marking the user as having a password means the next opening of this screen
                // starts in change mode.
                LLUserDataEngine.getInstance().getUser().setIsHavePwd("1");
                DialogConfirmInfomation dialogConfirmInfomation = null;
                // The message depends on the mode the screen was opened in; what happens on
                // confirm is left to ModifyPwdConfirmListener.
                dialogConfirmInfomation = new DialogConfirmInfomation(this, getString(R.string.txt_sweet_remind), isPwdNotSet ? getString(R.string.txt_set_pwd_success) : getString(R.string.txt_modify_pwd_success), getString(R.string.btn_ok), 0, new ModifyPwdConfirmListener(this));
                dialogConfirmInfomation.show();
            }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String responseCode, String failMsg, String content) {
        super.onRequestError(request, responseCode, failMsg, content);
        switch (request.getRequestId()) {
            case 1009: {
                dismissDialog();
                showToast(failMsg);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: old password
     * empty (change mode only), new password empty, repeat empty, the two differ, then the pattern
     * rule in MobileValidator. For example, new "abc12345" with repeat "abc1234" stops at the
     * mismatch and never reaches the pattern check.
     */
    private boolean checkPwdInput() {
        String newPwd = mEtNewPwd.getText().toString();
        String newPwdAgain = mEtNewPwdAgain.getText().toString();

        if (!isPwdNotSet) {
            String oldPwd = mEtOldPwd.getText().toString();
            if (TextUtils.isEmpty(oldPwd)) {
                showToast(getString(R.string.toast_original_pwd_null));
                return false;
            }
        }

        if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.toast_new_pwd_null));
            return false;
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            showToast(getString(R.string.toast_null_new_pwd_repeating));
            return false;
        } else if (!newPwd.equals(newPwdAgain)) {
            showToast(getString(R.string.toast_different_new_pwd));
            return false;
        } else if (!MobileValidator.isValidPassword(newPwd)) {
            showToast(getString(R.string.toast_pwd_pattern));
            return false;
        }
        return true;
    }
}
