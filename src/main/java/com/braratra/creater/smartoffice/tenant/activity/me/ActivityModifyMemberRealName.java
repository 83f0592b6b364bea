/*
 * Edits the member's real name and saves it to the server. The field starts with the
 * "memberRealName" intent extra. The title's right button runs saveRealName, which rejects blank
 * input and otherwise posts the name with request id 1087. On success for that id, the name goes
 * back to the caller under the same extra key and the screen closes. On error, the loading dialog
 * closes and the server's status text is shown.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityModifyMemberRealName extends LLActivityBase {
	@Bind(R.id.et_new_name) LLEditText mEtName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_member_real_name_layout);
		initViews();
	}

	private void initViews() {
		setTitleText(getString(R.string.title_modify_real_name));
		setTitleButtonText(getString(R.string.btn_cancel));
		setRightButtonText(getString(R.string.btn_save));

		mEtName.setText(getIntent().getStringExtra("memberRealName"));
	}

	@Override
	protected void onTitleRightClick() {
		super.onTitleRightClick();

		saveRealName();
	}

	private void saveRealName() {
		// Trimming is used only for the check. A name of only spaces is rejected, but a non-blank
		// name is sent and returned with its surrounding spaces, so " abc " stays " abc ".
		String name = mEtName.getContent().trim();
		if (TextUtils.isEmpty(name)){
			showToast(getString(R.string.txt_empty_name_tips));
			return;
		}

		showLoadingDialog();

		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("realName", mEtName.getContent()));
		sendRequest(1087, "https://member.service.example:8443/consumer/user/updateUserCertRealName", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest apiRequest, String xml) {
		super.onRequestSuccess(apiRequest, xml);
		if (apiRequest.getRequestId() == 1087){
		  returnResult();
		}
	}

	@Override
	protected void onRequestError(ApiRequest apiRequest, String errorCode, String statusInfo, String xml) {
		super.onRequestError(apiRequest, errorCode, statusInfo, xml);
		if (apiRequest.getRequestId() == 1087){
		  dismissDialog();
		  showToast(statusInfo);
		}
	}

	private void returnResult() {
		dismissDialog();

		Intent i = new Intent();
		i.putExtra("memberRealName", mEtName.getContent());
		setResult(Activity.RESULT_OK, i);
		finish();
	}
}
