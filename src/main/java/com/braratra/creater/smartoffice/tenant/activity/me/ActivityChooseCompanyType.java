/*
 * Shows a list of company types fetched from the server and returns the one the user taps to the
 * caller. onCreate sets the title, creates the adapter and sends request 1085. onRequestSuccess
 * passes that response to handleCompanyTypeResponse, which parses it with Gson, fills the adapter
 * and highlights the type given in the companyType extra. A failed request shows the load-failed
 * state and a toast, and onReload sends it again. A tap returns that row's CompanyType under the
 * companyType extra with RESULT_OK and finishes.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCompanyType;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyType;
import com.braratra.creater.smartoffice.tenant.data.vo.CompanyTypeResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ActivityChooseCompanyType extends LLActivityBase implements AdapterView.OnItemClickListener{

    /**
     * Holds the list data and the selected index; it is created in initViews and filled only after
     * request 1085 succeeds.
     */
    private AdapterCompanyType adapter;
    @Bind(R.id.lv_company_type)
    ListView mLvCompanyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company_type_layout);
        // initViews creates the adapter, so it runs before the request is sent and
        // the adapter exists when the response arrives.
        initViews();
        requestCampusCompanyType();
    }

    @Override
    protected void onReload() {
        // Calling onReload sends request 1085 again with the same empty parameters.
        super.onReload();
        requestCampusCompanyType();
    }


    private void initViews() {
        setTitleText(getString(R.string.txt_choose_company_type));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        adapter = new AdapterCompanyType(this);
        mLvCompanyType.setAdapter(adapter);
        mLvCompanyType.setOnItemClickListener(this);
    }

    private void requestCampusCompanyType() {
        showLoading();
        sendRequest(1085, "https://api.example:8443/consumer/system/campusCompanyType", new ArrayList<NameValuePair>());
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String data) {
        super.onRequestSuccess(request, data);
        // Only a response to request id 1085 is parsed; for any other id only the base class
        // handling runs.
        if(request.getRequestId() == 1085){
            handleCompanyTypeResponse(data);
        }
    }

    private void handleCompanyTypeResponse(String data) {
        showContent();
        Gson gson = new Gson();
        CompanyTypeResponse response = gson.fromJson(data, CompanyTypeResponse.class);
        // A null result becomes an empty list, so setCompanyTypes and the search loop below always
        // get a non-null list.
        ArrayList<CompanyType> items = response.getResult();
        if (items == null) {
            items = new ArrayList<CompanyType>();
        }
        adapter.setCompanyTypes(items);

        String type = getIntent().getStringExtra("companyType");
        if(!TextUtils.isEmpty(type)) {
            // Stays -1 when no item's type equals the extra. For example, the extra "B" against
            // the types ["A", "C"] passes -1 to setSelectedIndex.
            int position = -1;
            for(int i=0; i<items.size(); i++) {
                if(type.equals(items.get(i).getType())) {
                    position = i;
                    break;
                }
            }
            adapter.setSelectedIndex(position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String cmd, String msg, String code) {
        super.onRequestError(request, cmd, msg, code);
        if(request.getRequestId() == 1085){
            showLoadFailed();
            showToast(msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The CompanyType is read from the row view's item_tag tag rather than looked up in the
        // adapter by position.
        CompanyType type = (CompanyType) view.getTag(R.id.item_tag);
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();

        Intent data = new Intent();
        data.putExtra("companyType", type);
        setResult(RESULT_OK, data);
        finish();
    }
}
