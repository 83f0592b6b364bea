/*
 * Resets a forgotten password by phone. The mobile field can be prefilled from the "accountMobile"
 * extra. getVerifyCode checks the number and sends request 1024, and its success starts a
 * 60-second VerifyCodeTimer that disables the resend view. resetPwd and requestResetPass validate
 * the number, the code and both password entries before sending request 1025, and its success
 * shows a confirmation dialog. Each request opens a loading dialog that its success or error path
 * dismisses, and onDestroy cancels any running timer.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.MobileValidator;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>
 * 找回密码
 * </p>
 */
public class ActivityFindPwd extends LLActivityBase {
	@Bind(R.id.et_account_mobile)
	LLEditText mEtAccountMobile;
	@Bind(R.id.et_new_pwd)
	LLEditText mEtNewPwd;
	@Bind(R.id.et_new_pwd_again)
	LLEditText mEtNewPwdAgain;
	@Bind(R.id.tv_get_verify_code)
	TextView mTvGetVerCode;
	@Bind(R.id.et_verify_code)
	LLEditText mEtVerCode;
	@Bind(R.id.tv_find_pwd_tips)
	TextView mTvFindPwdTips;

	private static final String TAG2 = "ActivityFindPwd";
	/**
	 * Created on the first successful code request and reused after that.
	 */
	private VerifyCodeTimer codeTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_layout);
		initViews();
		readExtras();
	}

	@Override
	protected void onReload() {
		super.onReload();
	}


	/**
	 * 取消倒计时
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null until a code has been requested. Cancelling stops ticks that would otherwise update
		// mTvGetVerCode after the activity is destroyed.
		if (codeTimer != null) {
			codeTimer.cancel();
		}
	}

	private void readExtras() {
		String accountName = getIntent().getStringExtra("accountMobile");// 获取登陆的账号
		// A missing or empty extra leaves the field as the layout sets it.
		if (!TextUtils.isEmpty(accountName)) {
			mEtAccountMobile.setText(accountName);
		}
	}

	/**
	 * <p>
	 * 初始化标题栏和输入框
	 * </p>
	 */
	private void initViews() {

		setTitleText(getString(R.string.txt_find_login_pwd));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		setTranslucentStatusBar();
		mEtAccountMobile.setInputType(InputType.TYPE_CLASS_PHONE);
		// Limits the mobile field to 11 characters.
		mEtAccountMobile.setFilters(new InputFilter[] {
																	new InputFilter.LengthFilter(11) });
		mEtVerCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The password variation hides the typed characters in both password fields.
		mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		mEtNewPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	/**
	 * 获取验证码
	 */
	@OnClick(R.id.tv_get_verify_code)
	public void getVerifyCode() {
		String mobile = mEtAccountMobile.getText().toString();// 手机号码
		// An empty number gets its own message before the format check, so the user sees which
		// problem applies.
		if (TextUtils.isEmpty(mobile)) {
			showToast(getString(R.string.txt_phone_null_warning));
		} else if (!MobileValidator.isValidMobile(mobile)) {
			showToast(getString(R.string.txt_phone_error_warning));
		} else {
			requestVerCode(mobile);
		}
	}

	/**
	 * 获取验证码
	 * 
	 * @param mobile
	 */
	private void requestVerCode(String mobile) {
		showLoadingDialog();
		List<BasicNameValuePair> params = new ArrayList<>();
		// The code request sends only two parameters: codeType SMS and the mobile number.
		params.add(new BasicNameValuePair("codeType", "SMS"));
		params.add(new BasicNameValuePair("mobile", mobile));
		sendRequest(1024,
				"https://api.example:8443/consumer/vercode/resetPass/verCode", params);
	}

	@OnClick(R.id.btn_submit)
	public void resetPwd() {
		String mobile = mEtAccountMobile.getText().toString();
		// Only the number is checked here; requestResetPass checks it again and then validates the
		// rest.
		if (MobileValidator.isValidMobile(mobile)) {
			requestResetPass();
		} else {
			showToast(getString(R.string.txt_phone_error_warning));
		}
	}

	/**
	 * 重置密码
	 */
	private void requestResetPass() {
		String mobile = mEtAccountMobile.getText().toString();
		String verCode = mEtVerCode.getText().toString();
		String newPwd = mEtNewPwd.getText().toString();// 新密码
		String newPwdAgain = mEtNewPwdAgain.getText().toString();// 再次输入的新密码
		// The checks run in order and stop at the first failure: number, non-empty code, password
		// rule from MobileValidator, then equality of the two entries. Example: if every earlier
		// check passes but the two entries differ, the user sees the mismatch toast.
		if (!MobileValidator.isValidMobile(mobile)) {
			showToast(getString(R.string.txt_phone_error_warning));
		} else if (TextUtils.isEmpty(verCode)) {
			showToast(getString(R.string.txt_verify_code_empty_warnings));// 请输入验证码
		} else if (!MobileValidator.isValidPassword(newPwd)) {
			showToast(getString(R.string.register_type_error));
		} else if (!newPwd.equals(newPwdAgain)) {// 两次输入的密码不一致
			showToast(getString(R.string.toast_different_new_pwd));
		} else {
			showLoadingDialog();
			List<BasicNameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("mobile", mobile));
			params.add(new BasicNameValuePair("verCode", verCode));
			// The request carries LLUtils.md5 of the new password rather than the typed text. The
			// repeat entry is only compared on the device.
			params.add(new BasicNameValuePair("newPwd", LLUtils.md5(newPwd)));
			sendRequest(1025,
					"https://api.example:8443/consumer/userIdentity/resetPass", params);
		}
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String result) {
		super.onRequestSuccess(request, result);
		switch (request.getRequestId()) {
		case 1098:
			handleResetPassResponse(result);
			break;
		case 1024:
			// A successful code request starts or restarts the countdown; the response body is
			// passed in but never read.
			startCountdown(result);
			break;
		case 1025:
			showResetSuccess();
			break;
		}
	}

	/**
	 * <p>
	 * 处理返回消息
	 * </p>
	 * 
	 * @param result
	 */
	private void handleResetPassResponse(String result) {
		showContent();
		Gson gson = new Gson();
		LLCommonStringResultResponse response = gson.fromJson(result,
				LLCommonStringResultResponse.class);
		// The server's result string is formatted into the not-received tip text.
		mTvFindPwdTips.setText(getString(R.string.not_receive_msg_tips, response.getResult()));
	}

	/**
	 * <p>
	 * 提示密码修改成功
	 * </p>
	 */
	private void showResetSuccess() {
		dismissDialog();
		// Confirming the dialog is handled by a FindPwdResultDialogListener built with this
		// activity.
		new DialogConfirmInfomation(this, getString(R.string.txt_sweet_remind),
				getString(R.string.txt_modify_pwd_success), getString(R.string.btn_ok), 0,
				new FindPwdResultDialogListener(this)).show();
	}

	/**
	 * 开启验证码Timer
	 * 
	 * @param result
	 */
	private void startCountdown(String result) {
		dismissDialog();
		if (codeTimer == null) {
			codeTimer = new VerifyCodeTimer();
		} else {
			// A running countdown is cancelled first, so a repeat success starts the full 60
			// seconds again.
			codeTimer.cancel();
		}
		codeTimer.start();
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorCode, String errorMsg,
			String errorTitle) {
		super.onRequestError(request, errorCode, errorMsg, errorTitle);
		switch (request.getRequestId()) {
		case 1024:
		case 1025:
			// Both requests open a dialog, so their errors close it and show the server message.
			dismissDialog();
			showToast(errorMsg);
			break;
		case 1098:
			showLoadFailed();
			showToast(errorMsg);
			break;
		}
	}

	/**
	 * 获取验证码倒计时
	 * 
	 *
	 */
	private class VerifyCodeTimer extends CountDownTimer {

		public VerifyCodeTimer() {
			// 60000 ms in total, with a tick every 1000 ms.
			super(60 * 1000, 1000);// 间隔1秒回调
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left, rounded down: 59400 ms shows 59.
			long time = millisUntilFinished / 1000;
			// The view stays disabled through every tick, so a new code cannot be requested until
			// onFinish.
			mTvGetVerCode.setEnabled(false);
			mTvGetVerCode.setText(String.format(getString(R.string.txt_resend_vercode_with_timedown),
					String.valueOf(time)));
		}

		@Override
		public void onFinish() {
			// Restores the original label and re-enables the view for another request.
			mTvGetVerCode.setText(R.string.phone_verify);
			mTvGetVerCode.setEnabled(true);
		}

	}
}
