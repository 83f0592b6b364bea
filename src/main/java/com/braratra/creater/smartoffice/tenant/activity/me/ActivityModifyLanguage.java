/*
 * Lets the user pick Chinese or English, saves the choice on the server, then applies it locally.
 * initViews checks the box that matches the current device locale, and the two check handlers keep
 * at most one box checked. The title's right button calls saveLanguage, which sends the chosen
 * code with request id 1020 and keeps the code in the request's data. On success
 * handleLanguageResponse stores the code, returns it to the caller, switches the app locale and
 * restarts ActivityTenant; on failure it shows the server's status text.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;

public class ActivityModifyLanguage extends LLActivityBase {
	@Bind(R.id.cb_lang_zh) CheckBox mCbZh;
	@Bind(R.id.cb_lang_en) CheckBox mCbEn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_language_layout);
		initViews();
	}

	private void initViews() {
		setTitleText(getString(R.string.title_language_settings));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		setRightButtonText(getString(R.string.btn_save));

		// Only the exact codes "en-us" and "zh-cn" pre-check a box. Any other value leaves both
		// boxes unchecked, so saving then needs an explicit choice.
		String lang = LLDeviceInfo.getLocale();
		if ("en-us".equals(lang)){
			this.mCbEn.setChecked(true);
		}else if("zh-cn".equals(lang)){
			this.mCbZh.setChecked(true);
		}
	}

	@Override
	protected void onTitleRightClick() {
		super.onTitleRightClick();

		saveLanguage();
	}

	/**
	 * Checking one box unchecks the other, but unchecking a box does not check the other, so both
	 * can end up unchecked; saveLanguage catches that case with a toast.
	 */
	@OnCheckedChanged(R.id.cb_lang_zh)
	public void zhCheckChanged(boolean isChecked){
		if (isChecked){
			this.mCbEn.setChecked(false);
		}
	}

	@OnCheckedChanged(R.id.cb_lang_en)
	public void enCheckChanged(boolean isChecked){
		if (isChecked){
			this.mCbZh.setChecked(false);
		}
	}

	private void saveLanguage() {
		String language = "";
		if (this.mCbZh.isChecked()){
			language = "zh-cn";
		}

		// This check runs after the Chinese one, so if both boxes were checked the code sent would
		// be "en-us".
		if (this.mCbEn.isChecked()){
			language = "en-us";
		}

		if (TextUtils.isEmpty(language)){
			showToast(getString(R.string.txt_choose_language));
			return;
		}

		showLoadingDialog();

		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("defaultLanguage", language));
		// The language code is also passed as the request's data, so the success handler can read
		// it back without looking at the checkboxes again.
		sendRequest(new ApiRequest(1020, language), "https://member.service.example:8443/consumer/user/defaultLanguage", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest apiRequest, String xml) {
		super.onRequestSuccess(apiRequest, xml);
		if (apiRequest.getRequestId() == 1020){
			handleLanguageResponse(apiRequest, xml);
		}
	}

	private void handleLanguageResponse(ApiRequest apiRequest, String xml) {
		dismissDialog();

		LLDataResponseBase s = new Gson().fromJson(xml, LLDataResponseBase.class);
		showToast(s.getMessage());

		Intent i = new Intent();
		// Reads back the code that saveLanguage stored, for example "en-us" when the English box
		// was checked.
		String language = (String) apiRequest.getData();
		PrefsHelper.putString(this, LLUtils.md5WithUserId("languageSettings"), language);
		LLUserDataEngine.getInstance().getUser().setDefaultLanguage(language);

		// The caller receives the code under the "gender" key, so it must read that key.
		i.putExtra("gender", language);
		setResult(Activity.RESULT_OK, i);

		finish();

		setAppLocale(getResources(), language);
		restartHome();
	}

	/**
	 * Any value other than "en-us" falls to the Chinese locale, so an unexpected code, null
	 * included, switches the app to Chinese.
	 */
	public static void setAppLocale(Resources res, String language) {

		Configuration config = res.getConfiguration();
		DisplayMetrics dm = res.getDisplayMetrics();

		if ("en-us".equals(language)){
			config.locale = Locale.ENGLISH;
		}else{
			config.locale = Locale.CHINESE;
		}

		res.updateConfiguration(config, dm);
	}

	private void restartHome(){
		Intent i = new Intent(this, ActivityTenant.class);
		// CLEAR_TASK together with NEW_TASK clears the existing task before ActivityTenant starts,
		// so screens built under the old locale are not kept. The "modifyLanguage" extra is passed
		// as true with this start.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("modifyLanguage", true);
		this.startActivity(i);
	}

	@Override
	protected void onRequestError(ApiRequest apiRequest, String errorCode, String statusInfo, String xml) {
		super.onRequestError(apiRequest, errorCode, statusInfo, xml);

		// Errors for any other request id are left to the base class.
		if (apiRequest.getRequestId() == 1020){
			dismissDialog();
			showToast(statusInfo);
		}
	}
}
