/*
 * Shows the service request types fetched with request 1071 and returns the one tapped. onCreate
 * sets the title and adapter and sends the request, and onReload sends it again.
 * handleServiceRequestTypeResponse parses the result with Gson, fills the adapter and preselects
 * the type whose svcId equals the serviceRequestTypeId extra. Errors show the load-failed state
 * and a toast. A tap returns the row's ServiceRequestType with RESULT_OK and finishes.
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
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSvcType;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ServiceRequestType;
import com.braratra.creater.smartoffice.tenant.data.vo.ServiceRequestTypeResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ActivityChooseSvcType extends LLActivityBase implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_svc_type)
    ListView mLvSvcType;
    /**
     * Holds the type list and selected position; it is created in initViews before any request is
     * sent.
     */
    private AdapterSvcType adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_svc_type_layout);
        // initViews creates the adapter, so it runs before the request is sent.
        initViews();
        requestSvcs();
    }

    @Override
    protected void onReload() {
        // Calling onReload sends request 1071 again.
        super.onReload();
        requestSvcs();
    }

    private void initViews() {
        setTitleText(getString(R.string.title_choose_svc_type));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        adapter = new AdapterSvcType(this);
        mLvSvcType.setAdapter(adapter);
        mLvSvcType.setOnItemClickListener(this);
    }

    private void requestSvcs() {
        showLoading();
        sendRequest(1071, "https://api.example:8443/consumer/system/svcs/v1", new ArrayList<NameValuePair>());
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String data) {
        super.onRequestSuccess(request, data);
        if(request.getRequestId() == 1071){
            handleServiceRequestTypeResponse(data);
        }
    }

    private void handleServiceRequestTypeResponse(String data) {
        showContent();
        Gson gson = new Gson();
        ServiceRequestTypeResponse response = gson.fromJson(data, ServiceRequestTypeResponse.class);
        ArrayList<ServiceRequestType> items = response.getResult();
        // A null result becomes an empty list, so the loop below runs zero times and pos stays -1.
        if (items == null) {
            items = new ArrayList<ServiceRequestType>();
        }
        adapter.setItems(items);

        // A missing extra defaults to 0, so with no id given, pos stays -1 unless some item has
        // svcId 0.
        long svcId = getIntent().getLongExtra("serviceRequestTypeId", 0);
        int pos = -1;
        for(int i=0; i<items.size(); i++) {
            if(svcId == items.get(i).getSvcId()) {
                pos = i;
                break;
            }
        }
        adapter.setSelectedPosition(pos);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String cmd, String msg, String code) {
        super.onRequestError(request, cmd, msg, code);
        if(request.getRequestId() == 1071){
            showLoadFailed();
            showToast(msg);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The returned object is read from the row view's item_tag tag, not looked up by position.
        ServiceRequestType serviceRequestType = (ServiceRequestType) view.getTag(R.id.item_tag);
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();

        Intent data = new Intent();
        data.putExtra("serviceRequestType", serviceRequestType);
        setResult(RESULT_OK, data);
        finish();
    }
}
