/*
 * Treats the user as logged in when default preferences hold a non-empty "login_token"; a missing
 * key reads as empty.
 */
package com.braratra.creater.smartoffice.tenant.utils;

import android.content.Context;
import android.text.TextUtils;

public class LoginUtils {

	public static boolean isLoggedIn(Context context) {
		String loginToken = PrefsHelper.getDefaultPrefs(context).getString("login_token", "");
		return !TextUtils.isEmpty(loginToken);
	}
}
