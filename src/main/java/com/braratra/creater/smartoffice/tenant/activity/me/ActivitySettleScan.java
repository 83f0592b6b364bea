/*
 * Scanner screen for merchants. Each non-empty scan result is sent as a card code for one use
 * under the current user's id. A successful reply brings the settlement center forward, carrying
 * the returned string. The verify button opens a manual verification screen instead.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivityScanBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 商家扫二维码验券
 */
public class ActivitySettleScan extends ActivityScanBase {
	@Bind(R.id.fl_title_wrapper)
	FrameLayout mFlTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settle_scan);
		// Runs after setContentView so the title frame from this layout exists when the status bar
		// padding is applied, and before initScanner.
		applyStatusBarPadding(mFlTitle);
		initScanner();
	}

	@OnClick(R.id.tv_verify)
	void onVerify() {
		Intent intent = new Intent(this, ActivityCouponsVerify.class);
		startActivity(intent);
	}

	@Override
	protected void onScanResult(String str) {
		// Null or empty scan results are ignored, and no request is sent.
		if (TextUtils.isEmpty(str)) {
			return;
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("merchantId", LLUserDataEngine.getInstance().getUser().getUserId())); // 商家ID
		// The code is trimmed of surrounding whitespace; useCount is always sent as 1.
		pairs.add(new BasicNameValuePair("cardCode", str.trim())); // 优惠券ID
		pairs.add(new BasicNameValuePair("useCount", "1"));
		sendRequest(1039, "https://member.office-app.example:8443/consumer/member/card/use", pairs);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String obj) {
		super.onRequestSuccess(request, obj);
		switch (request.getRequestId()) {
		case 1039: // 使用优惠券
			// Only request id 1039 is handled here; other replies go to the base class only.
			fixEncoding(obj);
			break;
		}
	}

	private void fixEncoding(String obj) {
		Gson gson = new Gson();
		LLCommonStringResultResponse response = gson.fromJson(obj, LLCommonStringResultResponse.class);
		Intent intent = new Intent(this, ActivitySettlemCenter.class);
		intent.putExtra("commonObj", response.getResult());
		// CLEAR_TOP with SINGLE_TOP reuses an existing settlement center instance. This closes the
		// scanner above it and delivers the extra through the center's onNewIntent rather than
		// creating a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 99 that carries data has its commonObj forwarded unchanged to
		// this activity's caller, and then the scanner closes.
		if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
			Intent intent = new Intent();
			intent.putExtra("commonObj", data.getStringExtra("commonObj"));
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
