/*
 * A form for applying for a business service. The caller's businessType extra picks the title and
 * is sent with every request, while a commonObj flag overrides the title and adds a tracking event
 * on success. On create it asks how many applications of that type exist and, if there are any,
 * shows a right title button that opens the user's application list. The business type is chosen
 * on a separate screen and comes back through onActivityResult. Submit validates the fields in
 * order and posts them; a confirm dialog then finishes the screen with RESULT_OK.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.me.ActivityCompanyBizType;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.widget.LLEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityToBuiness extends LLActivityBase implements DialogConfirmInfomation.ConfirmInfomationListener,
		LLEditText.LLTextWatcher {

	/**
	 * Read once from the intent. It may be null, which the title choice and the TRD checks treat
	 * as not TRD.
	 */
	private String businessType;
	/**
	 * Null until a business type is chosen on the picker screen; submit is refused while it is
	 * empty.
	 */
	private String businessId;

	@Bind(R.id.et_title)
	LLEditText mEtTitle;
	@Bind(R.id.et_company_name)
	LLEditText mEtCompanyName;
	@Bind(R.id.tv_biz_type)
	TextView mTvBizType;
	@Bind(R.id.et_contact_name)
	LLEditText mEtContactName;
	@Bind(R.id.et_contact_position)
	LLEditText mEtContactPosition;
	@Bind(R.id.et_contact_phone)
	LLEditText mEtContactPhone;
	@Bind(R.id.et_email)
	LLEditText mEtEmail;
	@Bind(R.id.et_needs_summarize)
	EditText mEtNeddsSummarize;
    @Bind(R.id.tv_sumbit)
    TextView mTvSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_business);
		initViews();
	}

	private void initViews() {
		Intent intent = getIntent();
		businessType = intent.getStringExtra("businessType");
		boolean zfdObj = intent.getBooleanExtra("commonObj", false);
		// commonObj wins over businessType for the title. Otherwise only the exact string TRD
		// selects the borrow title, and anything else, including a missing extra, gives the
		// registration title.
		if (zfdObj) {
			setTitleText(getString(R.string.txt_to_zfd));
		} else {
			setTitleText(getString("TRD".equals(businessType)
					? R.string.txt_to_business_borrow
					: R.string.txt_to_business_reg));
		}
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		setTranslucentStatusBar();
		// The six single-line fields are capped at 50 characters, which is why afterTextChanged
		// warns at that length. The summary field gets no filter here.
		mEtCompanyName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		mEtContactName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		mEtContactPosition.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		mEtContactPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		mEtEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		mEtTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		mEtContactPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
		// This activity is the single watcher for all six capped fields.
		mEtCompanyName.addTextChangedListener(this);
		mEtContactName.addTextChangedListener(this);
		mEtContactPosition.addTextChangedListener(this);
		mEtContactPhone.addTextChangedListener(this);
		mEtEmail.addTextChangedListener(this);
		mEtTitle.addTextChangedListener(this);
		mEtNeddsSummarize.addTextChangedListener(new SummarizeTextWatcher(this));
		requestApplyCount();
	}

	private void requestApplyCount() {
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("type", businessType));
		sendRequest(1175, "https://api.example:8443/consumer/investment/getApplyCount", params);
	}

	@Override
	protected void onTitleRightClick() {
		Intent intent = new Intent(this, ActivityMyApply.class);
		intent.putExtra("businessType", businessType);
		startActivity(intent);
	}

	@OnClick({R.id.tv_sumbit, R.id.ll_biz_wrapper})
	void onSumbit(View v) {
		switch (v.getId()) {
			case R.id.ll_biz_wrapper:
				Intent intent = new Intent(this, ActivityCompanyBizType.class);
				// The current businessId goes to the picker, and request code 144 is matched in
				// onActivityResult to read the pick back.
				intent.putExtra("agreementBusinessId", businessId);
				startActivityForResult(intent, 144);
				break;
			case R.id.tv_sumbit:
				// The tracking event fires before any validation, so it is recorded for every tap,
				// including taps that fail a check below.
				if ("TRD".equals(businessType)) {
					LLUtils.trackEvent(this, "Event_TRD_Submit");
				} else {
					LLUtils.trackEvent(this, "Event_GSZC_Submit");
				}
				// Checks run in form order and stop at the first empty value, each with its own
				// toast: title, company name, business type, contact name, position, phone, email.
				String title = mEtTitle.getContent().trim();
				if (TextUtils.isEmpty(title)) {
					showToast(getString(R.string.toast_title_null));
					return;
				}
				String companyName = mEtCompanyName.getContent().trim();
				if (TextUtils.isEmpty(companyName)) {
					showToast(getString(R.string.toast_company_name_null));
					return;
				}
				if (TextUtils.isEmpty(businessId)) {
					showToast(getString(R.string.toast_biz_null));
					return;
				}
				String contactName = mEtContactName.getContent().trim();
				if (TextUtils.isEmpty(contactName)) {
					showToast(getString(R.string.toast_contact_name_null));
					return;
				}
				String contactPosition = mEtContactPosition.getContent().trim();
				if (TextUtils.isEmpty(contactPosition)) {
					showToast(getString(R.string.toast_contact_position_null));
					return;
				}
				String contactPhone = mEtContactPhone.getContent().trim();
				if (TextUtils.isEmpty(contactPhone)) {
					showToast(getString(R.string.toast_contact_tel_null));
					return;
				}
				String email = mEtEmail.getContent().trim();
				if (TextUtils.isEmpty(email)) {
					showToast(getString(R.string.toast_email_null));
					return;
				}
				showLoadingDialog();
				List<BasicNameValuePair> params = new ArrayList<>();
				params.add(new BasicNameValuePair("title", title));
				params.add(new BasicNameValuePair("type", businessType));
				params.add(new BasicNameValuePair("companyName", companyName));
				params.add(new BasicNameValuePair("businessId", businessId));
				params.add(new BasicNameValuePair("contactName", contactName));
				params.add(new BasicNameValuePair("position", contactPosition));
				params.add(new BasicNameValuePair("contactMobile", contactPhone));
				params.add(new BasicNameValuePair("email", email));
				// The summary is optional and is sent as remark only when it is non-empty after
				// trimming.
				String summrize = mEtNeddsSummarize.getText().toString().trim();
				if (!TextUtils.isEmpty(summrize)) {
					params.add(new BasicNameValuePair("remark", summrize));
				}
				sendRequest(1138, "https://api.example:8443/consumer/investment/saveInvestment", params);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, or one that returns no data, leaves the previous selection in place.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
			case 144:
				// A new pick overwrites businessId and the shown name. The id is what submit
				// sends; the name is only displayed.
				CompanyBizType type = (CompanyBizType) data.getSerializableExtra("companyType");
				businessId = type.getBusId();
				mTvBizType.setText(type.getName());
				break;
		}
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String json) {
		super.onRequestSuccess(request, json);
		int id = request.getRequestId();
		switch (id) {
			case 1175:
				handleApplyCountResponse(json);
				break;
			case 1138:
				// Closes the loading dialog shown before submit. This activity is passed as the
				// listener, so onConfirm runs when the dialog is confirmed.
				dismissDialog();
				if (getIntent().getBooleanExtra("commonObj", false)) {
					LLUtils.trackEvent(this, "Evnet_Submission_application");
				}
				new DialogConfirmInfomation(this, getString(R.string.txt_commit_success),
						getString(R.string.txt_business_success_tip), getString(R.string.btn_ok),
						R.drawable.win, this).show();
				break;
		}
	}

	private void handleApplyCountResponse(String json) {
		CommonIntegerResponse response = new Gson().fromJson(json, CommonIntegerResponse.class);
		// For example, a count of 3 is formatted into the history label; 0 or less leaves the
		// right button text unset.
		int apply = response.getResult();
		if (apply > 0) {
			setRightButtonText(getString(R.string.txt_investment_history, apply));
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String des, String status, String json) {
		super.onRequestError(request, des, status, json);
		int id = request.getRequestId();
		switch (id) {
			case 1086:
				showLoadFailed();
				showToast(des);
				break;
			// Only the submit request shows a loading dialog, so only this branch dismisses one. A
			// failed count request (1175) matches no case and leaves the button unset.
			case 1138:
				dismissDialog();
				showToast(des);
				break;
		}
	}

	@Override
	public void onConfirm(DialogConfirmInfomation dlg) {
		dlg.dismiss();
		// The caller sees RESULT_OK only after the user confirms the success dialog, not when the
		// server replies.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void beforeTextChanged(View v, CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(View v, CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(View v, Editable s) {
		// A length above 49 means the field has reached its 50-character filter cap, so the toast
		// appears once the cap is hit. The filter itself is what stops more input.
		if (s.length() > 49) {
			showToast(getString(R.string.toast_length_beyond_format, 50));
			return;
		}
	}
}
