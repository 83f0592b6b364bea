/*
 * Edits the member's email address and saves it to the server. The field starts with the
 * "memberEmail" intent extra. The title's right button runs saveEmail, which rejects blank or
 * badly shaped input and otherwise posts the address with request id 1089. On success for that id,
 * the address goes back to the caller under the same extra key and the screen closes. On error,
 * the loading dialog closes and the server's status text is shown.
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

public class ActivityModifyMemberEmail extends LLActivityBase {
	@Bind(R.id.et_new_name) LLEditText mEtName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_member_email_layout);
		initViews();
	}

	private void initViews() {
		setTitleText(getString(R.string.txt_email_label));
		setTitleButtonText(getString(R.string.btn_cancel));
		setRightButtonText(getString(R.string.btn_save));

		mEtName.setText(getIntent().getStringExtra("memberEmail"));
	}

	@Override
	protected void onTitleRightClick() {
		super.onTitleRightClick();

		saveEmail();
	}

	private void saveEmail() {
		String email = mEtName.getContent().trim();

		if (TextUtils.isEmpty(email)){
			showToast(getString(R.string.txt_empty_email));
			return;
		}else{
			if (!email.contains("@") || !email.contains(".")){
				showToast(getString(R.string.txt_invalidate_email));
				return;
			}
		}

		showLoadingDialog();

		List<BasicNameValuePair> params = new ArrayList<>();
		// The untrimmed content is sent, so surrounding spaces reach the server and the returned
		// result.
		params.add(new BasicNameValuePair("email", mEtName.getContent()));
		sendRequest(1089, "https://member.service.example:8443/consumer/user/updateUserCertEmail", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest apiRequest, String xml) {
		super.onRequestSuccess(apiRequest, xml);
		if (apiRequest.getRequestId() == 1089){
		  returnResult();
		}
	}

	@Override
	protected void onRequestError(ApiRequest apiRequest, String errorCode, String statusInfo, String xml) {
		super.onRequestError(apiRequest, errorCode, statusInfo, xml);
		if (apiRequest.getRequestId() == 1089){
		  dismissDialog();
		  showToast(statusInfo);
		}
	}

	private void returnResult() {
		dismissDialog();

		Intent i = new Intent();
		i.putExtra("memberEmail", mEtName.getContent());
		setResult(Activity.RESULT_OK, i);
		finish();
	}
}
