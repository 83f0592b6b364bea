/*
 * Lets the user pick a company business type in two steps. It fetches the first-level types from
 * the server into a list, opens ActivityBizDetail for the tapped type, and relays the chosen
 * companyType from the detail screen back to its own caller before finishing. Requests and results
 * are matched by the ids 1085 and 126.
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
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCompanyBizType;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizType;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyBizTypeResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

/**
 * @Description 企业性质
 */
public class ActivityCompanyBizType extends LLActivityBase implements AdapterView.OnItemClickListener {
    /**
     * Created in initViews before the first request is sent, so the response handler can fill it.
     */
    private AdapterCompanyBizType adapter;

    @Bind(R.id.lv_company_biz_type)
    ListView mLvCompanyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_biz_type_layout);
        initViews();
        requestFirstCompBusinessType();
    }

    /**
     * Retry entry from the base class; it repeats the same fetch after a failure.
     */
    @Override
    protected void onReload() {
        super.onReload();
        requestFirstCompBusinessType();
    }

    private void initViews() {
        setTitleText(getString(R.string.title_company_biz_type));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        adapter = new AdapterCompanyBizType(this, 0, false);
        mLvCompanyType.setAdapter(adapter);
        mLvCompanyType.setOnItemClickListener(this);
    }

    /**
     * Shows the loading state, then sends request 1085 with an empty parameter list; replies are
     * recognised by this id in onRequestSuccess and onRequestError.
     */
    private void requestFirstCompBusinessType() {
        // 取企业性质
        showLoading();
        sendRequest(1085, "https://member.tenant-app.example:8443/consumer/system/selectFirstCompBusinessType", new ArrayList());
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        if (request.getRequestId() == 1085) {
            handleCompanyBizTypeResponse(response);
        }
    }

    /**
     * Parses the JSON body with Gson into CompanyBizTypeResponse, replaces the adapter's data with
     * its result list, then refreshes the rows.
     */
    private void handleCompanyBizTypeResponse(String response) {
        showContent();
        Gson gson = new Gson();
        CompanyBizTypeResponse resultResponse = gson.fromJson(response, CompanyBizTypeResponse.class);
        ArrayList<CompanyBizType> result = resultResponse.getResult();
        adapter.setData(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String response, String title, String msg) {
        super.onRequestError(request, response, title, msg);
        if (request.getRequestId() == 1085) {
            showLoadFailed();
            showToast(title);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ActivityBizDetail.class);
        CompanyBizType o = (CompanyBizType) view.getTag(R.id.item_tag);
        intent.putExtra("companyType", o);
        boolean addCompanyTag = getIntent().getBooleanExtra("fromMemberInfoFlag", false);
        intent.putExtra("fromMemberInfoFlag", addCompanyTag);
        startActivityForResult(intent, 126);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 126) {
            Intent intent = new Intent();
            intent.putExtra("companyType", data.getSerializableExtra("companyType"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
