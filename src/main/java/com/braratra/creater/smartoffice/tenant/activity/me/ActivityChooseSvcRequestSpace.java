/*
 * Lets the user pick a space from a list fetched with request 1073 and returns it to the caller.
 * onCreate sets the title and adapter, then sends the request. handleSvcRequestSpaceResponse
 * parses the response with Gson. When there are no spaces it shows an empty screen; otherwise it
 * fills the adapter and preselects the entry whose space group id matches the spaceId extra.
 * Errors show the load-failed state and a toast. A tap selects the row and, if the adapter then
 * reports a selected item, returns that item as spaceObj with RESULT_OK.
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
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSvcRequestSpace;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestSpaceResposne;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ActivityChooseSvcRequestSpace extends LLActivityBase implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_svc_type)
    ListView mLvSvcType;
    /**
     * Holds the spaces and the selected position; it is created in initViews and filled only by a
     * non-empty 1073 response.
     */
    private AdapterSvcRequestSpace adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_svc_request_space_layout);
        // initViews creates the adapter, so it must run before requestSpaces
        // sends request 1073.
        initViews();
        requestSpaces();
    }

    private void requestSpaces() {
        showLoading();
        sendRequest(1073, "https://api.example:8443/consumer/svcReq/spaces", new ArrayList<NameValuePair>());
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_choose_agreement));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        adapter = new AdapterSvcRequestSpace(this);
        mLvSvcType.setAdapter(adapter);
        mLvSvcType.setOnItemClickListener(this);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String data) {
        super.onRequestSuccess(request, data);
        if(request.getRequestId() == 1073){
            handleSvcRequestSpaceResponse(data);
        }
    }

    private void handleSvcRequestSpaceResponse(String data) {
        showContent();
        Gson gson = new Gson();
        SvcRequestSpaceResposne response = gson.fromJson(data, SvcRequestSpaceResposne.class);
        ArrayList<SpaceInfo> items = response.getResult();
        // A null or empty result returns before setSpaces, so the adapter is left unfilled and the
        // empty view with the no-choosable-space text is shown instead.
        if(items == null || items.isEmpty()) {
            showEmptyWithSub(getResources().getDrawable(R.drawable.icon_bad_pop),
                    getString(R.string.txt_no_choosable_space),
                    getString(R.string.txt_empty_tips));
            return ;
        }
        adapter.setSpaces(items);

        // -1 reaches selectPosition when the spaceId extra is missing or empty, or when no item
        // matches it.
        int position = -1;

        String spaceId = getIntent().getStringExtra("spaceId");
        if(!TextUtils.isEmpty(spaceId)) {
            for(int i=0; i<items.size();i++) {
                // The ids are compared as text: String.valueOf turns the group id into a string,
                // so the extra "12" matches only a group id whose string form is exactly "12".
                if(spaceId.equals(String.valueOf(items.get(i).getSpaceGroupId()))) {
                    position = i;
                    break;
                }
            }
        }

        adapter.selectPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestError(ApiRequest request, String cmd, String msg, String code) {
        super.onRequestError(request, cmd, msg, code);
        if(request.getRequestId() == 1073){
            showLoadFailed();
            showToast(msg);
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.selectPosition(position);
        adapter.notifyDataSetChanged();
        // The result comes from the adapter's selection rather than from the row view. When
        // getSelectedItem gives null, nothing is returned and the screen stays open.
        SpaceInfo space = adapter.getSelectedItem();
        if(space != null) {
            Intent data = new Intent();
            data.putExtra("spaceObj", space);
            setResult(RESULT_OK, data);
            finish();
        }

    }
}
