/*
 * Collects device and app facts for the client: OS and app version, screen size, hardware
 * identifiers, network type, IP address and preferred locale. All state lives in static fields,
 * and init must be given a Context before any method that reads sContext. Version strings are
 * cached in static fields. The MAC address, CPU serial and virtual device id are cached in
 * PrefsHelper preferences, so later reads skip the slow lookup. getVirturalDeviceID joins the CPU
 * serial, MAC address, IMEI placeholder, Android ID and package name into one stored id, and falls
 * back to a random UUID when none of those parts are available.
 */
package com.braratra.creater.smartoffice.tenant.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.utils.Logger;
import com.braratra.creater.smartoffice.tenant.utils.PrefsHelper;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public class LLDeviceInfo {

	// 设备基本信息类

	private static Context sContext;
	private static String sVersion;
	private static String sVersionName;
	private static String sDeviceID;
	/**
	 * Default CPU serial, returned when /proc/cpuinfo has no Serial line or cannot be read;
	 * getVirturalDeviceID compares against it to tell that no serial was found.
	 */
	private static final String MASK_CPU = "0000000000000000";

	private static final String TAG = LLDeviceInfo.class.getSimpleName();

	public static final int NETWORKTYPE_INVALID = 0;
	public static final int NETWORKTYPE_WAP = 1;
	public static final int NETWORKTYPE_2G = 2;
	public static final int NETWORKTYPE_3G = 3;
	public static final int NETWORKTYPE_WIFI = 4;

	public static void init(Context context) {
		// sContext must be set before the calls below, since each of them reads it.
		sContext = context;
		logVersionForSyncDevice();
		// Read the CPU serial early so that it gets cached.
		getCPUSerial();
		getAndroidId();
	}

	private static String getAndroidId() {
		// A value stored under androidId takes priority; otherwise the system ANDROID_ID setting
		// is read, and that result is not written back here.
		String str = PrefsHelper.getString(sContext, "androidId");
		if (TextUtils.isEmpty(str)) {
			str = Settings.Secure.getString(sContext.getContentResolver(),
					ANDROID_ID);
		}
		return str;
	}

	private static void logVersionForSyncDevice() {
		// The hasLoggedVersion flag makes this run only while that flag is unset, so the stored
		// versions keep the values from the first init after the preferences were empty.
		boolean isTheVersionCode4SyncDeviceLogged = PrefsHelper
				.getBoolean(sContext, "hasLoggedVersion");
		if (!isTheVersionCode4SyncDeviceLogged) {
			PrefsHelper.putString(sContext, "osVersionWhenSyncDevice",
					getOSVersion());
			PrefsHelper.putString(sContext, "clientVersionWhenSyncDevice",
					getClientVersion());
			PrefsHelper.putBoolean(sContext, "hasLoggedVersion", true);
		}
	}

	public static String getOSVersion() {
		// The SDK field is the API level as text, for example "19" rather than a release name.
		return Build.VERSION.SDK;
	}

	public static String getOSName() {
		return "Android";
	}

	public static String getDeviceName() {
		return getManufacturer() + "_" + getDeviceModel();
	}

	public static String getClientVersion() {
		// The version code is cached only after a successful lookup; if the package lookup fails,
		// sVersion stays null so the next call retries, and an empty string is returned meanwhile.
		if (sVersion == null) {
			try {
				sVersion = String.valueOf(sContext.getPackageManager()
						.getPackageInfo(sContext.getPackageName(), 0).versionCode);
			} catch (PackageManager.NameNotFoundException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return sVersion == null ? "" : sVersion;
	}

	public static String getClientVersionName() {
		if (sVersionName == null) {
			try {
				// String.valueOf turns a null versionName into the text "null", and that text is
				// then cached like any other value.
				sVersionName = String.valueOf(sContext.getPackageManager()
						.getPackageInfo(sContext.getPackageName(), 0).versionName);
			} catch (PackageManager.NameNotFoundException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		return sVersionName == null ? "" : sVersionName;
	}

	public static String getResolution() {
		DisplayMetrics dm = sContext.getResources().getDisplayMetrics();
		// Width comes first, e.g. "1080*1920" for a display 1080 wide and 1920 tall;
		// DisplayMetrics reflect the current orientation.
		return String.valueOf(dm.widthPixels) + '*' + dm.heightPixels;
	}

	public static int getDeviceHeight() {
		DisplayMetrics dm = sContext.getResources().getDisplayMetrics();

		return dm.heightPixels;
	}

	public static int getDeviceWidth() {
		DisplayMetrics dm = sContext.getResources().getDisplayMetrics();

		return dm.widthPixels;
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/*
	 * 这个值永远不变 拿到后缓存到本地 再下次获取时候不需要等待
	 */
	public static String getMacAddress() {
		// 从缓存获取
		String macAddress = PrefsHelper.getString(sContext, "macAddress");
		// A cached non-empty address returns at once, without touching Wi-Fi.
		if (!TextUtils.isEmpty(macAddress)) {
			return macAddress;
		}
		WifiManager wifi = (WifiManager) sContext
				.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi may be switched on just to read the address. The original state is restored once
		// polling ends.
		final boolean wasEnabled = wifi.isWifiEnabled();
		// canRead is true only if Wi-Fi was already on or setWifiEnabled(true) reported success;
		// when it is false the loop is skipped, and the still-empty value is written to the cache
		// below anyway.
		boolean canRead = wasEnabled;
		if (wasEnabled == false) {
			canRead = wifi.setWifiEnabled(true);
		}
		// 每隔50毫秒获取一次 直到拿到值

		WifiInfo info = wifi.getConnectionInfo();
		int count = 0;
		// Blocks the calling thread, polling every 50 ms, until a non-empty address is seen.
		// No polling happens when Wi-Fi could not be switched on.
		while (canRead && TextUtils.isEmpty(macAddress)) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				ThrowableExtension.printStackTrace(e);
			}
			// On the first pass count is 0, so the WifiInfo fetched before the loop is used.
			if (count > 0) {
				// 重新获取，旧的连接信息不会更新
				info = wifi.getConnectionInfo();
			}
			macAddress = info.getMacAddress();
			count++;
			Logger.info(TAG,
					"第" + count + "次获取mac, mac : " + macAddress);
		}
		// 缓存mac
		PrefsHelper.putString(sContext, "macAddress", macAddress);
		// Wi-Fi is turned off again only when this method was the one that switched it on.
		if (wasEnabled == false) {
			wifi.setWifiEnabled(false);
		}
		return macAddress;
	}

	/**
	 * 获取网络类型，wifi， 3g ...
	 */
	public static String getNetworkType() {
		// Connected types other than WIFI and MOBILE, such as ethernet, also leave this default in
		// place.
		String networkType = "none_network";
		ConnectivityManager conn = (ConnectivityManager) sContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeInfo = conn.getActiveNetworkInfo();
		if (activeInfo == null || !activeInfo.isConnected()) {
			return networkType;
		}

		String aNetworkTypeName = activeInfo.getTypeName();
		if ("WIFI".equalsIgnoreCase(aNetworkTypeName)) {
			networkType = "WIFI";
		} else if ("MOBILE".equalsIgnoreCase(aNetworkTypeName)) {
			// A default proxy host on a mobile connection is reported as wap; only without a proxy
			// does the radio type decide between 3G and 2G.
			if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
				// 非代理状态
				networkType = isFastMobileNetwork(sContext) ? "3G" : "2G";
			} else {
				networkType = "wap";
			}
		}

		return networkType;
	}

	/**
	 * GPRS, EDGE, CDMA, 1xRTT, iDEN and unknown or unlisted types count as slow; EVDO 0/A/B, UMTS,
	 * the HSPA family, eHRPD and LTE count as fast.
	 */
	private static boolean isFastMobileNetwork(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return false;
		case TelephonyManager.NETWORK_TYPE_CDMA:
			return false;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			return false;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			return true;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			return true;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return false;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			return true;
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return true;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			return true;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			return true;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return true;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return true;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return true;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return false;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return true;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		default:
			return false;
		}
	}

	// 推送token
	public static String getPushToken() {
		return PrefsHelper.getString(sContext, "pushToken");
	}

	public static String getIMEIDeviceID() {
		// Always empty, so the IMEI adds nothing to getVirturalDeviceID.
		return "";
	}

	private static final String ANDROID_ID = "android_id";

	public static void setPushToken(String token) {
		PrefsHelper.putString(sContext, "pushToken", token);
	}

	/*
	 * 设备id
	 */
	public static String getVirturalDeviceID() {
		String packageName = sContext.getPackageName();
		String virtualDeviceId = PrefsHelper.getString(sContext,
				"virtualDeviceId");
		// Once stored, the id is returned as it is, so later changes in the MAC, serial or Android
		// ID do not alter it.
		if (!TextUtils.isEmpty(virtualDeviceId)) {
			return virtualDeviceId;
		}
		String cpuNumber = getCPUSerial();
		// getMacAddress may block while it polls Wi-Fi, so the first call here can be slow.
		String macAddress = getMacAddress();
		String imeiDeviceID = getIMEIDeviceID();
		String androidId = getAndroidId();
		// The UUID fallback applies only when every part is missing; e.g. serial "abc", empty MAC
		// and IMEI, Android ID "9f" and package "com.x" give "abc9fcom.x".
		if (TextUtils.isEmpty(macAddress) && TextUtils.isEmpty(imeiDeviceID)
				&& MASK_CPU.equals(cpuNumber)
				&& TextUtils.isEmpty(androidId)) {
			// 如果取不到设备的uuid等信息 则自己生成一个
			virtualDeviceId = UUID.randomUUID().toString() + packageName;
		} else {
			virtualDeviceId = cpuNumber + macAddress + imeiDeviceID
					+ androidId + packageName;
		}
		// 缓存
		PrefsHelper.putString(sContext, "virtualDeviceId", virtualDeviceId);
		return virtualDeviceId;
	}

	public static String getCPUSerial() {
		// 首先在缓存里查找
		String cpuSerial = PrefsHelper.getString(sContext, "cpuSerial");
		// Only a serial that was actually found is cached; when none is found, MASK_CPU is
		// returned and the file is read again on the next call.
		if (!TextUtils.isEmpty(cpuSerial)) {
			return cpuSerial;
		}
		// 在文件里查找
		String str = "", strCPU = MASK_CPU, cpuAddress = MASK_CPU;
		Process pp = null;
		LineNumberReader input = null;
		try {
			// 读取CPU信息
			pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			input = new LineNumberReader(ir);
			// 查找CPU序列号
			for (int i = 1; i < 100; i++) {
				str = input.readLine();
				if (str != null) {
					// 查找到序列号所在行
					if (str.indexOf("Serial") > -1) {
						// 提取序列号
						strCPU = str.substring(str.indexOf(":") + 1,
								str.length());
						// 去空格
						cpuAddress = strCPU.trim();
						// 缓存cpuSerial
						PrefsHelper.putString(sContext, "cpuSerial",
								cpuAddress);
						break;
					}
				} else {
					// 文件结尾
					break;
				}
			}
		} catch (IOException ex) {
			// 返回默认值
			ThrowableExtension.printStackTrace(ex);
		} finally {
			// Closing the reader and destroying the process in finally releases both even when
			// reading throws.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					ThrowableExtension.printStackTrace(e);
				}
			}
			if (pp != null) {
				pp.destroy();
			}
		}
		return cpuAddress;
	}

	/**
	 * 获取设备IP地址
	 * 
	 * @return ip地址字符串
	 */
	public static String getDeviceIp() {
		try {
			// Returns the first non-loopback IPv4 address in interface enumeration order; IPv6
			// addresses are skipped, and null comes back when none is found or enumeration throws.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				for (Enumeration<InetAddress> enumIpAddr = en.nextElement()
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						String ipAddress = inetAddress.getHostAddress()
								.toString();
						Logger.error("IP address", "" + ipAddress);
						return ipAddress;
					}
				}
			}
		} catch (SocketException e) {
			Logger.error("Socket exception in GetIP Address of Utilities",
					e.toString());
		}
		return null;
	}

	public static String getLocale() {
		// Uses the same derived key that LLUserDataEngine.storeCurrentUserInfo writes; without a
		// stored choice, a system language of zh gives "zh-cn" and anything else gives "en-us".
		String key = LLUtils.md5WithUserId("languageSettings");
		String localeStr = PrefsHelper.getString(sContext, key);
		if (TextUtils.isEmpty(localeStr)) {
			if ("zh".equals(Locale.getDefault().getLanguage())) {
				localeStr = "zh-cn";
			} else {
				localeStr = "en-us";
			}
		}
		return localeStr;
	}
}
