/*
 * A screen where the signed-in user writes and submits a feedback message. On create it fills in
 * the sender name and account from the user data, then asks the server for the feedback count. A
 * positive count sets a right title button that opens the message history. Submit sends the
 * trimmed text. Both server replies come back through onRequestSuccess or onRequestError, told
 * apart by request id.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivitySrgjMessage extends LLActivityBase implements TextWatcher {

	@Bind(R.id.tv_sender_name)
	TextView mTvName;
	@Bind(R.id.tv_contact_mobile)
	TextView mTvMobile;
	@Bind(R.id.et_content)
	EditText mEtContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_srgj_message);
		// initViews reads the bound view fields, so it must run after the layout is set.
		initViews();
		requestFeedBackCount();
	}

	private void initViews() {
		setTitleText(getString(R.string.txt_message));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		setTranslucentStatusBar();
		LLUserData user = LLUserDataEngine.getInstance().getUser();
		mTvName.setText(user.getUserName());
		mTvMobile.setText(user.getAccount());
		mEtContent.addTextChangedListener(this);
	}

	private void requestFeedBackCount() {
		// 获取消息数量
		sendRequest(1181, "https://api.example:8443/consumer/feedback/getFeedBackCount", new ArrayList<>());
	}

	@Override
	protected void onTitleRightClick() {
		startActivity(new Intent(this, ActivityMessageHistory.class));
	}

	@OnClick(R.id.tv_sumbit)
	void onMsg() {
		// Because of the trim, whitespace-only input counts as empty and is refused with a toast.
		String content = mEtContent.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			showToast(getString(R.string.toast_msg_content_empty));
			return;
		}
		// The loading dialog opened here is closed in both the 1179 success branch and the 1179
		// error branch.
		showLoadingDialog();
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("messageContent", content));
		sendRequest(1179, "https://api.example:8443/consumer/feedback/saveFeedback", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String json) {
		super.onRequestSuccess(request, json);
		int id = request.getRequestId();
		// Request ids pair each reply with the call that sent it: 1179 for the save from onMsg,
		// 1181 for the count from onCreate.
		switch (id) {
			case 1179:
				handleSaveFeedbackResponse(json);
				break;
			case 1181:
				handleFeedBackCountResponse(json);
				break;
		}
	}

	private void handleFeedBackCountResponse(String json) {
		CommonIntegerResponse response = new Gson().fromJson(json, CommonIntegerResponse.class);
		// With a count of 0 or less, no right button text is set.
		if (response.getResult() > 0) {
			setRightButtonText(getString(R.string.txt_msg_history));
		}
	}

	private void handleSaveFeedbackResponse(String json) {
		dismissDialog();
		LLCommonStringResultResponse response = new Gson().fromJson(json, LLCommonStringResultResponse.class);
		// The screen closes right after the server's message is toasted, whatever that message
		// says.
		showToast(response.getMessage());
		finish();
	}

	@Override
	protected void onRequestError(ApiRequest request, String des, String status, String json) {
		super.onRequestError(request, des, status, json);
		int id = request.getRequestId();
		switch (id) {
			case 1179:
				dismissDialog();
				showToast(des);
				break;
			// No dialog is open for the count request, so only the toast is shown.
			case 1181:
				showToast(des);
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// A length of 200 or more triggers the toast, so it shows at the 200th character and again
		// on every edit past it.
		if (s.length() > 199) {
			showToast(getString(R.string.toast_length_beyond_format, 200));
			return;
		}
	}
}
