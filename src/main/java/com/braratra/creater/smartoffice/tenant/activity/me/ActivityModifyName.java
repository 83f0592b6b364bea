/*
 * Edits the user's display name, starting from the name held by LLUserDataEngine's cached user.
 * Saving through the title's right button runs saveName, which rejects empty text and posts the
 * name with request id 1008. On success, returnResult writes the field's text into the cached user
 * and finishes with RESULT_OK but no extras, so the caller has to read the new name from the
 * cached user. On failure the server's status text is shown.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityModifyName extends LLActivityBase {
	@Bind(R.id.et_new_name) LLEditText mEtName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_name_layout);
		initViews();
	}

	private void initViews() {
		setTitleText(getString(R.string.title_modify_name));
		setTitleButtonText(getString(R.string.btn_cancel));
		setRightButtonText(getString(R.string.btn_save));

		mEtName.setText(LLUserDataEngine.getInstance().getUser().getUserName());
	}

	@Override
	protected void onTitleRightClick() {
		super.onTitleRightClick();

		saveName();
	}

	private void saveName() {
		// Unlike the other edit screens, this text is not trimmed, so a name made only of spaces
		// passes the empty check and is sent as is.
		String name = mEtName.getContent();
		if (TextUtils.isEmpty(name)){
			showToast(getString(R.string.txt_empty_name));
			return;
		}

		showLoadingDialog();

		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("userName", name));
		sendRequest(1008, "https://member.service.example:8443/consumer/user/name", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest apiRequest, String xml) {
		super.onRequestSuccess(apiRequest, xml);
		if (apiRequest.getRequestId() == 1008){
		  returnResult();
		}
	}

	@Override
	protected void onRequestError(ApiRequest apiRequest, String errorCode, String statusInfo, String xml) {
		super.onRequestError(apiRequest, errorCode, statusInfo, xml);
		if (apiRequest.getRequestId() == 1008){
		  dismissDialog();
		  showToast(statusInfo);
		}
	}

	private void returnResult() {
		dismissDialog();

		// The cached user is updated only here, after the server accepts the change, so a failed
		// request leaves it unchanged.
		LLUserDataEngine.getInstance().getUser().setUserName(mEtName.getText().toString());

		Intent i = new Intent();
		setResult(Activity.RESULT_OK, i);
		finish();
	}
}
