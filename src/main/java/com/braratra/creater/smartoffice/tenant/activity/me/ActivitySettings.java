/*
 * Settings screen that shows the app version, cache size, language and notification status. Its
 * rows clear caches, check for a newer version, open the store page, open an about page and log
 * out. onCreate fills the fixed values once, while onResume refreshes the language and
 * notification labels, so changes made on the screens opened from here show on return. Network
 * work goes through sendRequest with a numeric id, and onRequestSuccess and onRequestError
 * dispatch on that same id. Cache size is measured and cleared by one routine, getCacheSize, whose
 * flag decides whether the measured folders are also deleted.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ConfirmDialog;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCheckVersionResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLClientVersion;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.FileUtils;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 设置界面。
 */
public class ActivitySettings extends LLActivityBase {
	/**
	 * These fields are filled from the layout by ActivitySettings$$ViewBinder.bind and set back to
	 * null by its unbind.
	 */
	@Bind(R.id.tv_current_versoin)
	TextView mTvCurrentVersion;
	@Bind(R.id.tv_cache_size)
	TextView mTvCacheSize;
	@Bind(R.id.tv_language)
	TextView mTvLang;
	@Bind(R.id.tv_notification_status)
	TextView mTvNotifyStatus;
	@Bind(R.id.tv_logout)
	TextView mTvLogout;

	@Bind(R.id.rl_notification_wrapper)
	RelativeLayout mRlNotifyWrapper;
	@Bind(R.id.rl_language_wrapper)
	RelativeLayout mRlLanguageWrapper;

	@Bind(R.id.line_notify)
	View mLineNotify;
	@Bind(R.id.line_language)
	View mLineLanguage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initViews();
	}

	private void initViews() {
		setTitleText(getString(R.string.title_settings));
		Resources resources = getResources();
		setTitleButtonIcon(resources.getDrawable(R.drawable.icon_back_nav));
		mTvCurrentVersion.setText(LLDeviceInfo.getClientVersionName());
		// Measures without deleting anything; the number from getCacheSize is shown with an MB
		// suffix.
		mTvCacheSize.setText(getCacheSize(false) + "MB");
		// A signed-out user sees neither the notification and language rows, nor their divider
		// lines, nor the logout button.
		if (!LoginUtils.isLoggedIn(this)) {
			mRlNotifyWrapper.setVisibility(View.GONE);
			mRlLanguageWrapper.setVisibility(View.GONE);
			mLineNotify.setVisibility(View.GONE);
			mLineLanguage.setVisibility(View.GONE);
			mTvLogout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume rather than once in onCreate, so language and notification choices
		// made in the screens this activity opens are shown on return.
		this.bindSettings();
	}

	private void bindSettings() {
		// Only the locale strings zh-cn and en-us map to a label; any other value, including null,
		// leaves the label empty.
		String language = LLDeviceInfo.getLocale();
		if ("zh-cn".equals(language)) {
			mTvLang.setText(R.string.txt_lang_zh);
		} else if ("en-us".equals(language)) {
			mTvLang.setText(R.string.txt_lang_en);
		} else {
			mTvLang.setText("");
		}

		// An accept status of "1" shows notifications as open; any other value, null included,
		// shows them as closed.
		if ("1".equals(LLUserDataEngine.getInstance().getUser().getAcceptStatus())) {
			mTvNotifyStatus.setText(R.string.txt_notification_open);
		} else {
			mTvNotifyStatus.setText(R.string.txt_notify_close);
		}
	}

	@OnClick(R.id.rl_clear_cache_wrapper)
	public void clearCache(View view) {
		deleteCache();
	}

	private void deleteCache() {
		// Clear
		showLoadingDialog();
		// Passing true sums the folder sizes before deleting them, so the number shown is the
		// amount just removed. The loading dialog is shown and dismissed around this call on the
		// same thread.
		double size = getCacheSize(true);
		dismissDialog();
		showToast(getString(R.string.txt_has_clear_cache_size, String.valueOf(size)));
		// The label is set to zero directly instead of measuring the folders again.
		mTvCacheSize.setText("0MB");
	}

	/**
	 * Adds up four folders: res under the app cache dir, the voice dir, the image loader's disk
	 * cache, and tenant-images under the image cache dir. The byte total is then formatted with 3
	 * passed as the precision. With delete true, the three plain folders are deleted recursively,
	 * and the image loader clears its own memory and disk caches.
	 */
	private double getCacheSize(boolean delete) {
		ImageLoader loader = ImageLoader.getInstance();
		File rootDir = new File(getCacheDir().getAbsolutePath() + File.separator + "res");
		long cacheSize = FileUtils.getSize(rootDir);
		File voiceDir = new File(LLUtils.getVoiceDir());
		long voiceCacheSize = FileUtils.getSize(voiceDir);
		long imageCacheSize = FileUtils.getSize(loader.getDiskCache().getDirectory());
		File imageDir = StorageUtils.getCacheDirectory(
				this, false);
		File smallImagePath = new File(imageDir, "tenant-images");
		long smallImageCacheSize = FileUtils.getSize(smallImagePath);

		long totalSize = voiceCacheSize + cacheSize + imageCacheSize + smallImageCacheSize;
		double mb = FileUtils.formatSize(totalSize, 3);
		if (delete) {
			FileUtils.deleteRecursively(rootDir);
			FileUtils.deleteRecursively(voiceDir);
			FileUtils.deleteRecursively(smallImagePath);
			loader.clearMemoryCache();
			loader.clearDiskCache();
		}
		return mb;
	}

	@OnClick(R.id.tv_logout)
	public void toLogout() {
		// The analytics event is logged on the tap, before the user confirms.
		MobclickAgent.onEvent(this, "Event_LoginOut");
		// The confirmation outcome is handled by SettingsCallback; this method sends nothing to
		// the server.
		new ConfirmDialog(this, "", getString(R.string.txt_sure_to_exit), getString(R.string.btn_ok), getString(R.string.btn_cancel),
				new SettingsCallback(this)).show();
	}

	/**
	 * Sends request id 1019 with no parameters. The loading dialog stays up until onLogoutSuccess
	 * or the 1019 branch of onRequestError dismisses it.
	 */
	final void requestLogout() {
		showLoadingDialog();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		sendRequest(1019, "https://member.office-app.example:8443/consumer/userIdentity/logout/v1", pairs);
	}

	@OnClick(R.id.rl_current_version_wrapper)
	public void checkVersion(View view) {
		requestVersion();
	}

	@OnClick(R.id.rl_language_wrapper)
	public void toModifyLanguage(View view) {
		startActivity(new Intent(this, ActivityModifyLanguage.class));
	}

	@OnClick(R.id.rl_rate_us_wrapper)
	public void toRateUs(View view) {
		try {
			// The market URI is limited to one store package. If no installed app handles it,
			// startActivity throws and the catch shows the market-unsupported toast.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			String comp = "com.tencent.android.qqdownloader";
			intent.setPackage(comp);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_still, R.anim.anim_still);
		} catch (Exception e) {
			showToast(getString(R.string.txt_market_support));
		}
	}

	@OnClick(R.id.rl_notification_wrapper)
	public void toModifyNotificationStatus(View view) {
		startActivity(new Intent(this, ActivityModifyNotification.class));
	}

	@OnClick(R.id.rl_about_creater_wrapper)
	public void toAboutCreater(View view) {
		Intent intent = new Intent(this, LLActivityCommonWebView.class);
		// The page address and title are passed to the web view screen as the webUrl and webTitle
		// extras.
		intent.putExtra("webUrl", "https://member.office-app.example:8443/consumer/aboutme");
		intent.putExtra("webTitle", getString(R.string.txt_about_creater));
		startActivity(intent);
	}

	// 查询版本更新
	private void requestVersion() {
		// Request id 1094 routes the reply to handleVersionResponse or to the error branch, and
		// both dismiss this dialog.
		showLoadingDialog();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		sendRequest(1094, "https://member.office-app.example:8443/consumer/system/version/v1", pairs);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String obj) {
		super.onRequestSuccess(request, obj);
		// Request ids other than 1094 and 1019 are handled only by the base class.
		switch (request.getRequestId()) {
		case 1094:
			handleVersionResponse(obj);
			break;
		case 1019:
			onLogoutSuccess();
			break;
		}
	}

	private void onLogoutSuccess() {
		dismissDialog();
		// The local user is cleared only after the server reply succeeds; RESULT_OK with an empty
		// intent is then returned before the screen closes.
		LLUtils.clearCurrentUser(this);
		setResult(RESULT_OK, new Intent());
		finish();
	}

	private void handleVersionResponse(String obj) {
		dismissDialog();
		Gson gson = new Gson();
		LLCheckVersionResponse ver_response = gson.fromJson(obj, LLCheckVersionResponse.class);
		LLClientVersion latestVersion = ver_response.getResult();
		// When the reply marks the version as one to show, the version object goes out as a local
		// broadcast with the download action and the newVersionInfo extra. This screen starts no
		// download itself. Otherwise a toast says the app is up to date.
		if (latestVersion.isShow()) {
			Intent intent = new Intent();
			intent.setAction("com.braratra.creater.smartoffice.tenant.DOWNLOAD_NEW_APK_ACTION");
			intent.putExtra("newVersionInfo", latestVersion);
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		} else {
			showToast(getString(R.string.txt_version_newest));
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String errCode, String err, String result) {
		super.onRequestError(request, errCode, err, result);
		// Both requests fail the same way: the dialog closes and the server's error message is
		// shown.
		switch (request.getRequestId()) {
		case 1094:
			dismissDialog();
			showToast(err);
			break;
		case 1019:
			dismissDialog();
			showToast(err);
			break;
		}
	}
}
