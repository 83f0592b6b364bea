/*
 * Signs a URL, performs an HTTP GET through HttpClientUtil and turns the outcome into a callback
 * on the ResponseListener. doInBackground runs executeGet, which packs a transport-level "code"
 * and, on success, the raw body as "message" into a Bundle. onPostExecute hands that Bundle to
 * handleBundle, which reaches onSuccess only when both the transport code and the JSON "code"
 * field equal "000000". Every other outcome reaches onError with a code and whatever body there
 * was.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetTask extends LLAsyncTask {

	private static final String TAG = "n";

	/**
	 * The request is handed back unchanged to both listener callbacks, and its request id also
	 * selects the timeout in executeGet.
	 */
	private ApiRequest context;

	private ResponseListener callback;

	public ApiGetTask(ApiRequest context, ResponseListener callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return executeGet((String[]) params);
	}

	/**
	 * The code starts as "000000" and is overwritten only on failure, so a non-null body leaves it
	 * untouched.
	 */
	protected Bundle executeGet(String... params) {
		Bundle bundle = new Bundle();
		bundle.putString("code", "000000");
		String url = signUrl(params[0]);
		Logger.verbose("url:" + url + "    GET");
		try {
			int connectionTimeOut = 60 * 1000;

			// request type 1092 uses a shorter timeout
			if (1092 == context.getRequestId()) {
				connectionTimeOut = 5 * 1000;
			}
			String jsonString = HttpClientUtil.httpGet(connectionTimeOut, url);
			if (jsonString != null) {
				bundle.putString("message", jsonString);
			} else {
				bundle.putString("code", "10001");
			}
		} catch (SSLHandshakeException ex) {
			ThrowableExtension.printStackTrace(ex);
			bundle.putString("code", "10007");
		} catch (ConcurrentModificationException ex) {
			ThrowableExtension.printStackTrace(ex);
			bundle.putString("code", "10013");
		} catch (IOException ex) {
			ThrowableExtension.printStackTrace(ex);

			// httpGet wraps each exception it catches in a new IOException with the original as
			// cause, so a connect timeout arrives here as a cause and maps to 10013; a read
			// timeout or any other IOException maps to 10001.
			if (ex.getCause() != null && ex.getCause() instanceof ConnectTimeoutException) {
				bundle.putString("code", "10013");
			} else {
				bundle.putString("code", "10001");
			}

		}
		return bundle;
	}

	/**
	 * 拼接未加sign的URL
	 */
	private String signUrl(String url) {
		// A null or empty URL skips signing and is returned as given.
		if (!TextUtils.isEmpty(url)) {
			String sign = null;
			StringBuilder sb = new StringBuilder(url);
			// 检测URL是否包含了参数
			if (url.contains("?")) {
				String paramStr = url.substring(url.indexOf("?") + 1, url.length());
				// 判断是否已经加签过，如果加签过，不要重复加签
				if (paramStr.contains("&sign=")) {
					return url;
				}
				// 参数列表也按照字典排序
				String[] params = paramStr.split("&");
				ArrayList<NameValuePair> paramList = new ArrayList<NameValuePair>();
				for (String param : params) {
					// The limit of 2 splits only at the first '=', so "k=a=b" keeps the value
					// "a=b".
					String[] nv = param.split("=", 2);
					if (nv.length > 1) {
						paramList.add(new BasicNameValuePair(nv[0], nv[1]));
					} else if (nv.length == 1) {
						// 若只有key没有value
						paramList.add(new BasicNameValuePair(nv[0], ""));
					}

				}

				// 参数按照字典序排序
				Collections.sort(paramList, new ParamNameComparator());

				// 拼接字典序排序后的参数
				StringBuilder paramsb = new StringBuilder();
				for (NameValuePair nameValuePair : paramList) {
					paramsb.append(nameValuePair.getName());
					paramsb.append("=");
					paramsb.append(TextUtils.isEmpty(nameValuePair.getValue()) ? "" : nameValuePair.getValue());
				}
				// Sorted pairs are joined with no separator, e.g. "?b=2&a=1" hashes "a=1b=2",
				// while the URL itself keeps its original order; a bare "?" yields one empty pair
				// and hashes "=".
				sign = LLUtils.md5WithAppKey(paramsb.toString());

				sb.append("&").append("sign").append("=").append(sign);
				return sb.toString();
			} else {
				// URL后面没有跟任何参数的情况，把sign变为空的md5字符串
				sb.append("?").append("sign").append("=").append(LLUtils.md5WithAppKey(""));
				return sb.toString();
			}

		}
		return url;
	}

	@Override
	protected void onPostExecute(Object result) {
		handleBundle((Bundle) result);
	}

	protected void handleBundle(Bundle bundle) {
		String code = bundle.getString("code");
		String data = bundle.getString("message");
		// A "000000" transport code guarantees that "message" holds the non-null body.
		if ("000000".equals(code)) {
			try {
				JSONObject jObj = new JSONObject(data);
				String errorCode = jObj.optString("code");
				if ("000000".equals(errorCode)) {
					onSuccess(data);
				} else {
					onError(errorCode, data);
				}

			} catch (JSONException ex) {
				ThrowableExtension.printStackTrace(ex);
				// A body that is not a JSON object is reported with code 10011 and the raw text.
				onError("10011", data);
			}
		} else {
			onError(code, data);
		}

	}

	protected void onSuccess(String data) {
		callback.onSuccess(context, data);
	}

	protected void onError(String code, String data) {
		callback.onFailure(context, code, data);
	}

}
