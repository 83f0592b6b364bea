/*
 * Lets a logged-in user request a visit to an office space. Each of the three choosers opens its
 * own screen for a result, and onActivityResult routes the returned data by request code. The
 * returned values fill the address, begin-time and check-cycle views, while the space group id
 * goes to spaceGroupId and the date string and cycle value go to the views' tags. Submit validates
 * these, derives start and end times, and posts the apply request under id 1018. On success the
 * server message and a confirmation dialog are shown, and confirming returns to ActivityTenant.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmInfomation;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.TimeUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityApptVisit extends LLActivityBase implements DialogConfirmInfomation.ConfirmInfomationListener {
	@Bind(R.id.tv_begin_time) TextView mTvBeginTime;
	@Bind(R.id.tv_check_cycle)TextView mTvCheckCycle;
	@Bind(R.id.tv_office_addr)TextView mTvOfficeAddr;
	@Bind(R.id.tv_contact_person)TextView mTvContactPerson;
	@Bind(R.id.tv_contact_phone)TextView mTvContactPhone;
	@Bind(R.id.et_req_info)EditText mEtReqInfo;
	/**
	 * Set from the launching intent's spaceObj or from the address chooser; while empty or null,
	 * submission is refused.
	 */
	private String spaceGroupId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appt_visit);
		initViews();
	}

	private void initViews() {
		setTitleText(getString(R.string.txt_want_appt));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		setTranslucentStatusBar();
		// Contact person and phone are prefilled from the stored user's name and account, and are
		// sent on submit as name and mobile.
		LLUserData userInfo = LLUserDataEngine.getInstance().getUser();
		mTvContactPerson.setText(userInfo.getUserName());
		mTvContactPhone.setText(userInfo.getAccount());
		// A space passed in by the caller preselects the address; without one, the address stays
		// unset until the chooser returns a value.
		Spaces spaceObj = (Spaces) getIntent().getSerializableExtra("spaceObj");
		if(spaceObj!=null){
			mTvOfficeAddr.setText(spaceObj.getSpaceGroupName());
			spaceGroupId = spaceObj.getSpaceGroupId();
			// The darker text colour marks the address as chosen, matching onOfficeAddrSelected.
			mTvOfficeAddr.setTextColor(getResources().getColor(R.color.deepgray));
		}
	}
	
	@OnClick({R.id.btn_submit,R.id.fl_begin_time,R.id.fl_check_cycle,R.id.tv_office_addr})
	void onClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_submit:
			LLUtils.trackEvent(this, "Event_Quick_YYCG_Submit");
			// The tracking event is logged before the login check, so taps by logged-out users are
			// counted too. Those users get a dialog instead of a request.
			if (!LoginUtils.isLoggedIn(this)) {
				LLUtils.showVipOrLoginDialog(this);
				return;
			}
			requestRentRoomApply();
			break;
		case R.id.tv_office_addr:
			openOfficeAddrChooser();
			break;
		case R.id.fl_begin_time:
			openBeginTimeDialog();
			break;
		case R.id.fl_check_cycle:
			chooseCycle();
			break;

		default:
			break;
		}
	}
	
	private void requestRentRoomApply() {
		// Checks run in the order address, begin time, check cycle, and only the first missing
		// value is reported.
		if(TextUtils.isEmpty(spaceGroupId)){
			showToast(getString(R.string.txt_work_addr_null_warn));
			return;
		}
		if(TextUtils.isEmpty(mTvBeginTime.getText())){
			showToast(getString(R.string.toast_choose_start_time));
			return;
		}
		if(TextUtils.isEmpty(mTvCheckCycle.getText())){
			showToast(getString(R.string.toast_choose_check_cycle));
			return;
		}
		showLoadingDialog();
		// the tag holds the chosen date as yyyy.MM.dd
		String beginDate = (String) mTvBeginTime.getTag();
		// Splitting on a literal dot yields three parts, parsed below as year, month and day.
		String[] spliteDate=beginDate.split("\\.");
		// This is the Integer stored by onCheckCycleSelected, later passed to addTime.
		int checkCycleField = ((Integer) mTvCheckCycle.getTag()).intValue();
		TimeUtils.CalendarTime beginTime=new TimeUtils.CalendarTime();
		beginTime.setYear(Integer.valueOf(spliteDate[0]).intValue());
		beginTime.setMonth(Integer.valueOf(spliteDate[1]).intValue());
		beginTime.setDay(Integer.valueOf(spliteDate[2]).intValue());
		List apptParams = new ArrayList();
		apptParams.add(new BasicNameValuePair("spaceGroupId", spaceGroupId));
		// startTime is read before addTime changes beginTime; that order is what makes the start
		// and end values differ. Both are sent as decimal strings of getTimeInMillis.
		apptParams.add(new BasicNameValuePair("startTime", beginTime.getTimeInMillis() + ""));
		// the end time is the start time moved on by the chosen check cycle
		beginTime.addTime(checkCycleField);
		apptParams.add(new BasicNameValuePair("endTime", beginTime.getTimeInMillis() + ""));
		apptParams.add(new BasicNameValuePair("mobile", mTvContactPhone.getText().toString()));
		apptParams.add(new BasicNameValuePair("name", mTvContactPerson.getText().toString()));
		String reImfo=mEtReqInfo.getText().toString();
		// reqInfo is sent only when the user typed something.
		if(!TextUtils.isEmpty(reImfo)){
			apptParams.add(new BasicNameValuePair("reqInfo", reImfo));
		}
		// onRequestSuccess matches id 1018 to route the reply. The loading dialog shown above is
		// dismissed by both the success and the error handler.
		sendRequest(1018, "https://tenant-api.example:8443/consumer/rentroom/rentRoomApply/v1", apptParams);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String data) {
		super.onRequestSuccess(request, data);
		// Replies to other request ids get only the base class handling.
		if (request.getRequestId() == 1018)
			handleRentRoomApplyResponse(data);
	}

	private void handleRentRoomApplyResponse(String data) {
		dismissDialog();
		// The reply is parsed only for its message. Any reply reaching this path shows that
		// message and then the success dialog.
		LLDataResponseBase result=new Gson().fromJson(data, LLDataResponseBase.class);
		showToast(result.getMessage());
		showApptSuccess();
	}
	
	private void showApptSuccess(){
		// This activity is the dialog's listener, so confirming calls onConfirm.
		new DialogConfirmInfomation(this, getString(R.string.txt_appt_visit_success), 
				getString(R.string.txt_appt_visit_success_msg), getString(R.string.txt_i_know), 
				R.drawable.win, this).show();
	}

	@Override
	protected void onRequestErrorMsg(ApiRequest request, String data, String errorCode) {
		super.onRequestErrorMsg(request, data, errorCode);
		dismissDialog();
		// The toast shows the error code, not a message text.
		showToast(errorCode);
	}

	private void chooseCycle() {
		// The request code matches a case in onActivityResult. Passing zero for both resources
		// turns off the transition animation.
		startActivityForResult(new Intent(ActivityApptVisit.this, DialogCheckCycle.class), 0x6C);
		overridePendingTransition(0x0, 0x0);
	}
	
	private void openBeginTimeDialog() {
		startActivityForResult(new Intent(ActivityApptVisit.this, DialogApptBeginTime.class), 0x6b);
		overridePendingTransition(0x0, 0x0);
	}
	
	private void openOfficeAddrChooser() {
		startActivityForResult(new Intent(this, ActivityOfficeAddr.class), 0x6d);
	}
	
	private void onTimePicked(Intent data) {
		String beginSelectMillis = data.getStringExtra("timeSelected");
		String parseDay = LLUtils.formatRelativeDay(beginSelectMillis, "yyyy.MM.dd",this);
		// The raw date string goes in the tag for submit. The label adds the relative-day text in
		// parentheses only when formatRelativeDay returns a non-empty one.
		mTvBeginTime.setTag(beginSelectMillis);
		mTvBeginTime.setText(new StringBuilder().append(beginSelectMillis)
				.append(TextUtils.isEmpty(parseDay) ? "":"("+ parseDay +")").toString());
	}
	
	private void onCheckCycleSelected(Intent data) {
		// The int extra defaults to zero when absent and is boxed because a tag holds an Object.
		// The label comes from the separate string extra.
		mTvCheckCycle.setTag(Integer.valueOf(data.getIntExtra("timeSelectedMillis", 0x0)));
		mTvCheckCycle.setText(data.getStringExtra("timeSelected"));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled chooser, or a result without data, leaves the form unchanged.
		if((resultCode != RESULT_OK) || (data == null))
			return;
		switch(requestCode){
		case 0x6d:
			onOfficeAddrSelected(data);
			break;
		case 0x6b:
			onTimePicked(data);
			break;
		case 0x6c:
			onCheckCycleSelected(data);
			break;
		}
	}

	private void onOfficeAddrSelected(Intent data) {
		// The address chooser returns its Spaces under the key clickItem.
		Spaces addrObj = (Spaces) data.getSerializableExtra("clickItem");
		mTvOfficeAddr.setText(addrObj.getSpaceGroupName());
		spaceGroupId = addrObj.getSpaceGroupId();
		mTvOfficeAddr.setTextColor(getResources().getColor(R.color.deepgray));
	}

	@Override
	public void onConfirm(DialogConfirmInfomation dialog) {
		dialog.dismiss();
		Intent intent = new Intent(this, ActivityTenant.class);
		// If ActivityTenant is already in the task, CLEAR_TOP closes the activities above it, this
		// one included.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
