/*
 * Lets a user who arrived from a third-party platform link a mobile number: the user first asks
 * for an SMS code, then submits the number plus the code. Submitting first fetches a login public
 * key, and that response triggers a second request. This second request sends the number, the
 * code, the platform identity and the key's time, RSA-encrypted, to the bind URL carried in the
 * "userData" intent extra. Every response comes back through onRequestSuccess or onRequestError,
 * which route by request id. A successful bind returns the user as the activity result, and a
 * successful code request starts a one-minute resend countdown on the code button.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLLoginUserResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.LoginPublicKey;
import com.braratra.creater.smartoffice.tenant.data.vo.LoginPublicKeyResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.PlatFormData;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.MobileValidator;
import com.braratra.creater.smartoffice.tenant.utils.RsaEncryptor;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityBindMobile extends LLActivityBase {


	@Bind(R.id.et_bind_mobile)
	LLEditText	mEtBindMobile;

	@Bind(R.id.et_verify_code)
	LLEditText	mEtVerifyCode;

	@Bind(R.id.tv_agreement)
	TextView	mTvAgreement;

	@Bind(R.id.tv_bind_verify_code)
	TextView	mTvBindVerifyCode;

	/**
	 * Created on the first successful code request, reused for later ones, and cancelled in
	 * onDestroy.
	 */
	private VerifyCodeTimer	countDownTimer;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_mobile);
		initViews();
	}


	private void initViews() {
		setTitleText(getString(R.string.txt_bind_mobile));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		// The field is capped at 11 characters with a numeric keyboard; MobileValidator still
		// checks the format before any request is sent.
		mEtBindMobile.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
		mEtBindMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
		initAgreementText();
		showKeyboardDelayed(mEtBindMobile.getEditText());
	}


	private ClickableSpan createAgreementSpan(final String url, final String title) {
		return new BindMobileLinkSpan(this, url, title);
	}


	private void initAgreementText() {
		String agreementPreText = getString(R.string.txt_reg_agreement_tip);
		String agreementName = getString(R.string.txt_reg_agreement);
		SpannableString result = new SpannableString(agreementPreText + agreementName);
		int count = agreementPreText.length() + agreementName.length();
		// The clickable range starts one character after the prefix and stops one before the end
		// of the text. With a 5-character prefix and a 6-character name, the span covers indices 6
		// to 10.
		result.setSpan(createAgreementSpan("member/regiestAgreementContext", getString(R.string.txt_reg_agreement)), agreementPreText.length() + 1, count - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what lets taps reach the ClickableSpan.
		mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		mTvAgreement.setText(result);
	}


	/**
	 * Checks, in order, for an empty number, an empty code and then the number format; on the
	 * first failure it shows that warning and sends nothing. Only the key is requested here, with
	 * no parameters, and the bind itself is sent from handlePubkeyResponse.
	 */
	private void requestPubkey() {
		String loginName = mEtBindMobile.getText().toString().trim();
		String verCode = mEtVerifyCode.getText().toString().trim();
		if (TextUtils.isEmpty(loginName)) {
			showToast(getString(R.string.txt_phone_null_warning));
			return;
		} else if (TextUtils.isEmpty(verCode)) {
			showToast(getString(R.string.txt_verify_code_empty_warnings));
			return;
		} else if (!MobileValidator.isValidMobile(loginName)) {
			showToast(getString(R.string.txt_phone_error_warning));
			return;
		}
		hideKeyboard();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		showDialog(getString(R.string.txt_logining_tips));
		// Fetch the login public key first; the bind request is sent once it arrives
		sendRequest(1173, "https://api.example:8443/consumer/userIdentity/login/pubkey", params);
	}


	@Override
	protected void onRequestSuccess(ApiRequest request, String response) {
		super.onRequestSuccess(request, response);
		int requestId = request.getRequestId();
		// The request id ties each response to its call: 1173 is the key request, 1174 the bind
		// and 1022 the code request.
		switch (requestId) {
			case 1173:
				handlePubkeyResponse(response);
				break;
			case 1174:
				onBindSuccess(response);
				break;
			case 1022:
				startVerifyCountdown(response);
				break;
			default:
				break;
		}
	}


	/**
	 * Reads the number and code from the fields again when the key arrives, so edits made while
	 * the key request was in flight are what get sent. It requires the "userData" extra to hold a
	 * PlatFormData, which supplies the openId, nickName, head image URL and the bind URL.
	 */
	private void handlePubkeyResponse(String response) {
		Gson gson = new Gson();
		LoginPublicKeyResponse info = gson.fromJson(response, LoginPublicKeyResponse.class);
		LoginPublicKey key = info.getResult();
		String mBindMobile = mEtBindMobile.getText().toString().trim();
		String mVertifyCode = mEtVerifyCode.getText().toString().trim();
		Map<String, String> tempParams = new HashMap<String, String>();
		PlatFormData platformData = (PlatFormData) getIntent().getSerializableExtra("userData");
		tempParams.put("account", mBindMobile);
		tempParams.put("verCode", mVertifyCode);
		tempParams.put("openId", platformData.getOpenId());
		tempParams.put("nickName", platformData.getNickName());
		tempParams.put("icon", platformData.getHeadImgUrl());
		tempParams.put("time", key.getTime());
		Type type = new BindMobileMapTypeToken(this).getType();
		// This JSON string is what gets encrypted, with the key response's time value carried
		// inside it.
		String content = new Gson().toJson(tempParams, type);
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		try {
			// The bind payload is encrypted with the server's public key
			param.add(new BasicNameValuePair("data", RsaEncryptor.encryptWithPublicKey(content, key.getPubkey())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendRequest(1174, platformData.getBindUrl(), param);
	}


	/**
	 * The response body is not read, so any success on the code request starts the countdown. A
	 * running timer is cancelled first, so a repeat success restarts the full 60 seconds instead
	 * of running two timers.
	 */
	private void startVerifyCountdown(String response) {
		dismissDialog();
		if (countDownTimer == null) {
			countDownTimer = new VerifyCodeTimer(1000 * 60, 1000);
		} else {
			countDownTimer.cancel();
		}
		countDownTimer.start();
	}


	/**
	 * The parsed LLUserData goes back to the launching activity under the "userData" extra with
	 * RESULT_OK, and this screen closes.
	 */
	private void onBindSuccess(String response) {
		dismissDialog();
		Gson gson = new Gson();
		LLLoginUserResponse info = gson.fromJson(response, LLLoginUserResponse.class);
		LLUserData user = info.getResult();
		Intent intent = new Intent();
		intent.putExtra("userData", user);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}


	@Override
	protected void onRequestError(ApiRequest request, String url, String statusCode, String error) {
		super.onRequestError(request, url, statusCode, error);
		int requestId = request.getRequestId();
		// All three known requests fail the same way: the progress dialog closes and the status
		// code string itself becomes the toast text.
		switch (requestId) {
			case 1173:
				dismissDialog();
				showToast(statusCode);
				break;
			case 1174:
				dismissDialog();
				showToast(statusCode);
				break;
			case 1022:
				dismissDialog();
				showToast(statusCode);
				break;
			default:
				break;
		}
	}


	/**
	 * Unlike requestPubkey, this sends the number without trimming it. The platform type comes from
	 * the "userName" extra.
	 */
	private void requestBindingVercode() {
		String phoneNum = mEtBindMobile.getText().toString();
		if (TextUtils.isEmpty(phoneNum)) {
			showToast(getString(R.string.txt_phone_null_warning));
			return;
		} else if (!MobileValidator.isValidMobile(phoneNum)) {
			showToast(getString(R.string.txt_phone_error_warning));
			return;
		}
		showLoadingDialog();
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("mobile", phoneNum));
		parameters.add(new BasicNameValuePair("codeType", "SMS"));
		parameters.add(new BasicNameValuePair("platType", getIntent().getStringExtra("userName")));
		sendRequest(1022, "https://api.example:8443/consumer/vercode/bindingVercode", parameters);
	}


	/**
	 * The code button and the submit button share this handler, which dispatches on the clicked
	 * view's id.
	 */
	@OnClick( { R.id.tv_bind_verify_code, R.id.tv_submit })
	void onBindMobile(View v) {
		switch (v.getId()) {
			case R.id.tv_bind_verify_code:
				requestBindingVercode();
				break;
			case R.id.tv_submit:
				requestPubkey();
				break;
		}
	}


	/**
	 * Drives the code button for 60 seconds in 1-second ticks. While ticking the button is
	 * disabled and shows the remaining seconds; at the end it is re-enabled with its original
	 * label.
	 */
	class VerifyCodeTimer extends CountDownTimer {

		public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}


		@Override
		public void onFinish() {
			mTvBindVerifyCode.setText(R.string.phone_verify);
			mTvBindVerifyCode.setEnabled(true);
		}


		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 59400 ms left shows as 59.
			long left = millisUntilFinished / 1000;
			mTvBindVerifyCode.setEnabled(false);
			mTvBindVerifyCode.setText(String.format(getString(R.string.txt_resend_vercode_with_timedown), String.valueOf(left)));
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks from touching views after the activity is destroyed.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
}
