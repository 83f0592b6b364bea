/*
 * Lists the agreements the user may choose from and returns the one tapped. onCreate requests
 * either the admin agreements or all agreements under id 1063. The response fills the adapter and
 * pre-selects the agreement whose id came in the intent. A tap marks the row, puts its id in the
 * result and finishes.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterAgreement;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableAgreement;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableAgreementResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 选择合约
 */
public class ActivityChooseAgreement extends LLActivityBase implements AdapterView.OnItemClickListener {

    private AdapterAgreement adapter;

    @Bind(R.id.lv_svc_type)
    ListView mLvSvcType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_agreement_layout);
        initViews();

        // Defaults to false, so without the extra the full agreement list is requested.
        boolean bAdminAgreement = this.getIntent().getBooleanExtra("bAdminAgreement", false);

        loadAgreements(bAdminAgreement);
    }

    private void loadAgreements(boolean bAdminAgreement) {
        showLoading();
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        String url;
        if (bAdminAgreement) {
            url = "https://stmember.example:8443/consumer/" + "agreement/selectAdminAgreement";
        } else {
            url = "https://stmember.example:8443/consumer/" + "agreement/selectAllAgreement";
        }

        sendRequest(1063, url, params);
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_choose_agreement));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        // The adapter is kept in a field because both the response handler and the item clicks
        // update it.
        mLvSvcType.setAdapter(adapter = new AdapterAgreement(this));

        mLvSvcType.setOnItemClickListener(this);
    }


    @Override
    protected void onRequestSuccess(ApiRequest request, String result) {
        super.onRequestSuccess(request, result);

        if (1063 == request.getRequestId()) {
            handleAvailableAgreementResponse(result);
        }
    }

    private void handleAvailableAgreementResponse(String result) {
        showContent();

        Gson gson = new Gson();
        AvailableAgreementResponse response = gson.fromJson(result, AvailableAgreementResponse.class);
        ArrayList<AvailableAgreement> resultList = response.getResult();
        // A null or empty result shows the empty state instead of the list.
        if (null != resultList && !resultList.isEmpty()) {
            adapter.setAgreements(resultList);

            // Example: with agreements 7, 9 and 12 and an incoming id of 9, the loop stops at
            // index 1. An id that is not in the list, or a missing extra that defaults to 0,
            // leaves -1 unless some agreement has id 0. With duplicate ids the first match wins.
            long chooseAgreementId = this.getIntent().getLongExtra("agreementId", 0L);
            int initSelectPos = -1;
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getAgreementId() == chooseAgreementId) {
                    initSelectPos = i;
                    break;
                }
            }

            adapter.selectPosition(initSelectPos);
            adapter.notifyDataSetChanged();
        } else {
            showEmptyWithSub(getResources().getDrawable(R.drawable.icon_bad_pop), getString(R.string.txt_no_choosable_space), getString(R.string.txt_to_book_one));
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorTitle, String errorDescription, String errorDisplay) {
        super.onRequestError(request, errorTitle, errorDescription, errorDisplay);

        if (1063 == request.getRequestId()) {
            // A failed load shows the load-failed state and the error text; the adapter keeps
            // whatever it held before.
            showLoadFailed();
            showToast(errorDescription);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked before the lookup so that getSelectedAgreement reads the tapped
        // position.
        adapter.selectPosition(position);
        adapter.notifyDataSetChanged();
        AvailableAgreement agreement = adapter.getSelectedAgreement();

        // If the adapter returns no agreement for the position, the screen stays open and returns
        // nothing.
        if (null != agreement) {
            Intent intent = new Intent();
            // The id is returned as a string, not as a long.
            intent.putExtra("agreementId", String.valueOf(agreement.getAgreementId()));

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
