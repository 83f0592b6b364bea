/*
 * Holds process-wide session state for the signed-in user: the current LLUserData, login token,
 * service phone numbers, a cached view and a cropped bitmap. getInstance returns a lazily created
 * singleton, and init must supply a Context before user data is read, because getUser,
 * restoreCurrentUser and storeCurrentUserInfo use it to reach the default preferences. setUser
 * saves the user fields and token under fixed preference keys and applies the user's language.
 * restoreCurrentUser reads the same keys back, and clearCurrentUser wipes the preferences, keeping
 * only the account name.
 */
package com.braratra.creater.smartoffice.tenant.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.Locale;

public class LLUserDataEngine {

	// 数据引擎
	private Bitmap bitmap;

	public void setDecorView(View decorView) {
		mDecorView = decorView;
	}

	public View getDecorView() {
		return mDecorView;
	}

	public void removeDecorView() {
		mDecorView = null;
	}

	// cache an view for the activity
	private View mDecorView;

	private String mLoginToken = "";
	private Context mContext;
	/**
	 * Static, so clearCurrentUser can reach it without an instance; its Context still comes from
	 * sInstance.
	 */
	private static LLUserData mCurrentUser;
	private String myServicePhone = "4000000000";
	private String customerServicePhone = "4000000000";

	private static final String TAG = LLUserDataEngine.class.getSimpleName();

	public String getMyServicePhone() {
		return myServicePhone;
	}

	public void setMyServicePhone(String myServicePhone) {
		this.myServicePhone = myServicePhone;
	}

	public String getCustomerServicePhone() {
		return customerServicePhone;
	}

	public void setCustomerServicePhone(String phone) {
		this.customerServicePhone = phone;
	}

	// 单例
	private static LLUserDataEngine sInstance;

	// 防止外部初始化
	private LLUserDataEngine() {

	}

	public synchronized static LLUserDataEngine getInstance() {
		if (sInstance == null) {
			sInstance = new LLUserDataEngine();
		}
		return sInstance;
	}

	public String getLoginToken() {
		return mLoginToken;
	}

	public void setLoginToken(String loginToken) {
		this.mLoginToken = loginToken;
	}

	public void setUser(LLUserData user, String loginToken) {
		// A null user is ignored, leaving the current user and token unchanged.
		if (user != null) {
			mCurrentUser = user;
			storeCurrentUserInfo(loginToken);
		}
	}

	public LLUserData getUser() {
		// Order: the in-memory user, then the stored one when LoginUtils reports a login, else a
		// new empty LLUserData, which is cached too and returned until setUser or clearCurrentUser
		// replaces it.
		if (mCurrentUser == null && LoginUtils.isLoggedIn(mContext)) {
			// 本地持久化
			return mCurrentUser = restoreCurrentUser();
		} else if (mCurrentUser == null) {
			return mCurrentUser = new LLUserData();
		} else {
			return mCurrentUser;
		}
	}

	public LLUserData restoreCurrentUser() {
		mCurrentUser = new LLUserData();
		SharedPreferences p = PrefsHelper.getDefaultPrefs(mContext);
		// Missing keys become empty strings; the default language is not restored into the user
		// here.
		mCurrentUser.setUserId(p.getString("user_id", ""));
		mCurrentUser.setRoleType(p.getString("role_type", ""));
		mCurrentUser.setPushToken(p.getString("push_token", ""));
		mCurrentUser.setAccount(p.getString("user_account", ""));
		mCurrentUser.setAvatar(p.getString("user_avatar", ""));
		mCurrentUser.setCommunityId(p.getString("communityId", ""));
		mCurrentUser.setCommunityName(p.getString("communityName", ""));
		setLoginToken(p.getString("login_token", ""));

		return mCurrentUser;
	}

	private void storeCurrentUserInfo(String loginToken) {
		if (mCurrentUser != null) {
			SharedPreferences p = PrefsHelper.getDefaultPrefs(mContext);
			// commit writes synchronously, so the values are on disk before the language is
			// applied below.
			p.edit()
					.putString("user_id", mCurrentUser.getUserId())
					.putString("push_token", mCurrentUser.getPushToken())
					.putString("user_account", mCurrentUser.getAccount())
					.putString("user_avatar", mCurrentUser.getAvatar())
					.putString("role_type", mCurrentUser.getRoleType())
					.putString("login_token", loginToken)
					.putString("communityId", mCurrentUser.getCommunityId())
					.putString("communityName",
							mCurrentUser.getCommunityName()).commit();
			// 存储语言设置
			// 设置语言，本地持久化
			String defaultLanguage = mCurrentUser.getDefaultLanguage();
			String key = LLUtils.md5WithUserId("languageSettings");
			PrefsHelper.putString(mContext, key, defaultLanguage);
			changeAppLanguage(mContext.getResources(), defaultLanguage);
			setLoginToken(loginToken);
		}
	}

	/**
	 * Only "zh-cn" maps to Chinese; any other non-empty value, e.g. "en-us" or "zh-tw", maps to
	 * English, and an empty or null value follows the system language.
	 */
	public static void changeAppLanguage(Resources resource, String sysLanguage) {

		Configuration config = resource.getConfiguration();
		DisplayMetrics dm = resource.getDisplayMetrics();
		if (!TextUtils.isEmpty(sysLanguage)) {
			if ("zh-cn".equals(sysLanguage)) { // zh-cn不是系统的返回值，需要自己定义
				config.locale = Locale.CHINESE;
			} else {
				config.locale = Locale.ENGLISH;
			}
		} else {// 系统设置
			if ("zh".equals(Locale.getDefault().getLanguage())) {
				config.locale = Locale.CHINESE;
			} else {
				config.locale = Locale.ENGLISH;
			}
		}
		resource.updateConfiguration(config, dm);
		Logger.verbose(TAG,
				"changeAppLanguage -- > " + config.locale.getLanguage());
	}

	public static boolean isMyself(String user_id) {
		if (TextUtils.isEmpty(user_id)) {
			return false;
		}
		return user_id.equalsIgnoreCase(getInstance().getUser().getUserId());
	}

	public static void clearCurrentUser() {
		// Does nothing when no user is in memory; otherwise it needs sInstance and its Context to
		// exist already.
		if (mCurrentUser != null) {
			SharedPreferences p = PrefsHelper
					.getDefaultPrefs(sInstance.mContext);
			SharedPreferences.Editor e = p.edit();
			e.clear().commit();
			// The clear is committed first and the account is written back afterwards, so after
			// this only user_account remains in these preferences.
			e.putString("user_account", mCurrentUser.getAccount()).commit();
			mCurrentUser = null;
			sInstance.mLoginToken = "";
			changeAppLanguage(sInstance.mContext.getResources(), null);
		}

	}

	public void init(Context context) {
		mContext = context;
		getUser();
	}

	public void setCropBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;

	}

	public Bitmap getCropBitmap() {
		return this.bitmap;
	}

	public void removeCropBitmap() {
		// Recycling frees the bitmap's pixels; afterwards getCropBitmap returns null, and a repeat
		// call returns early.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		bitmap.recycle();
		bitmap = null;
	}
}
