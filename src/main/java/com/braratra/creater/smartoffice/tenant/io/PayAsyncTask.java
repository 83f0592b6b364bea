/*
 * Runs the Alipay PayTask on LLAsyncTask's pool with the first param as the order string. It then
 * sorts the returned status into success, pending or failure callbacks, each given the original
 * payParams.
 */
package com.braratra.creater.smartoffice.tenant.io;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.braratra.creater.smartoffice.tenant.data.vo.LLPayParams;
import com.braratra.creater.smartoffice.tenant.pay.alipay.LLPayResult;

public class PayAsyncTask extends LLAsyncTask<String, Object, Object> {

	private Activity activity;
	private PayCallback callback;
	private LLPayParams payParams;

	public PayAsyncTask(Activity activity, LLPayParams params, PayCallback callback) {
		payParams = params;
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * A null or empty argument returns null without calling the SDK; handleResult then reports a
	 * failure.
	 */
	protected String payOrder(String... orderInfo) {
		if (null != orderInfo && orderInfo.length > 0) {
			PayTask alipay = new PayTask(activity);
			// 调用支付接口，获取支付结果
			return alipay.pay(orderInfo[0], true);
		}
		return null;
	}

	@Override
	protected Object doInBackground(String... params) {
		// Only the first element is used as the order string.
		return payOrder(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}

	protected void handleResult(String result) {
		// The base onPostExecute does nothing.
		super.onPostExecute(result);
		if (!TextUtils.isEmpty(result)) {
			// LLPayResult wraps the raw result string, and parse() must run before getResultStatus
			// is read.
			LLPayResult payResult = new LLPayResult(result);
			payResult.parse();
			// 状态码解释：9000支付成功；8000支付结果确认中，需要进一步区别；其它当作支付失败
			String resultStatus = payResult.getResultStatus();
			if (TextUtils.equals(resultStatus, "9000")) {
				if (callback != null) {
					callback.onSuccess(payParams, resultStatus);
				}
			} else if (TextUtils.equals(resultStatus, "8000")) {
				if (callback != null) {
					callback.onPending(payParams, resultStatus);
				}
			} else {
				if (callback != null) {
					callback.onFailure(payParams, resultStatus);
				}
			}
		} else {
			// A null or empty SDK result goes to onFailure with the code "8000". Every callback is
			// skipped when no callback was supplied.
			if (callback != null) {
				callback.onFailure(payParams, "8000");
			}
		}
	}

	public interface PayCallback {

		void onSuccess(LLPayParams payParams, String code);

		void onFailure(LLPayParams payParams, String code);

		void onPending(LLPayParams payParams, String code);
	}
}
