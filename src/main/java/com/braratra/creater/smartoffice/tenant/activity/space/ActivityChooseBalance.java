/*
 * Shows the balances passed in by the caller so the user can pick one to pay an order with. The
 * adapter is built from the intent's balancesObj list and its orderPayFee string. The right title
 * button sends the chosen agreement id, the orderId extra and the commonObj extra as needInvoice,
 * under request id 1032. A successful reply shows the server message and returns to
 * ActivityTenant; an error shows the error code.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.ActivityTenant;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterChooseBalances;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ActivityChooseBalance extends LLActivityBase{
	@Bind(R.id.lv_balances)ListView mListView;
	private AdapterChooseBalances balanceAdapter;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_balance);
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_choose_balance));
        setTitleButtonText(getString(R.string.app_cancel));
        setRightButtonText(getString(R.string.txt_pay));
        // Both extras go to the adapter as read, and the fee stays a string.
        ArrayList balanceObj = (ArrayList) getIntent().getSerializableExtra("balancesObj");
        String paySum=getIntent().getStringExtra("orderPayFee");
        balanceAdapter= new AdapterChooseBalances(this,balanceObj,paySum);
        mListView.setAdapter(balanceAdapter);
    }
    
    @Override
	protected void onTitleRightClick() {
		// A null id means the adapter has no selected balance; in that case only a toast is shown
		// and nothing is sent.
		String agreementId = balanceAdapter.getSelectedAgreementId();
		if(agreementId!=null){
			showLoadingDialog();
			List apptParams = new ArrayList();
			Intent intent = getIntent();
			// Order id and the needInvoice value come from the intent that opened this screen, so
			// the caller must supply orderId and commonObj.
			apptParams.add(new BasicNameValuePair("chargeOrderId", intent.getStringExtra("orderId")));
			apptParams.add(new BasicNameValuePair("agreementId", agreementId));
			apptParams.add(new BasicNameValuePair("needInvoice", intent.getStringExtra("commonObj")));
			sendRequest(1032, "https://tenant-api.example:8443/consumer/balance/payMeetingApptOrder", apptParams);
		}else{
			showToast(getString(R.string.toast_null_balance));
		}
	}
	
	@Override
	protected void onRequestSuccess(ApiRequest request, String data) {
		super.onRequestSuccess(request, data);
		if (request.getRequestId() == 1032)
			handlePayMeetingApptOrderResponse(data);
	}

	private void handlePayMeetingApptOrderResponse(String data) {
		// Any reply with id 1032 is treated as paid. The message is shown and the user is taken
		// back to ActivityTenant, with CLEAR_TOP closing the screens above it.
		dismissDialog();
		LLDataResponseBase result=new Gson().fromJson(data, LLDataResponseBase.class);
		showToast(result.getMessage());
		Intent intent = new Intent(this, ActivityTenant.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	protected void onRequestError(ApiRequest request, String data, String errorCode, String errorMessage) {
		super.onRequestError(request, data, errorCode, errorMessage);
		// Unlike the success path, errors are not filtered by request id.
		dismissDialog();
		showToast(errorCode);
	}
}
