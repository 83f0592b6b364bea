/*
 * Shows the cooperation resources of one resource tag in a list. onCreate reads the tag from the
 * launching intent and requests that tag's resources with request id 1165. onRequestSuccess and
 * onRequestError match that id to fill the list, show an empty view, or show a load-failed state
 * with a toast. onReload repeats the same request, and tapping a row opens ActivityResourceDetail
 * for that row's resource.
 */
package com.braratra.creater.smartoffice.tenant.activity.resources;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterResourceTypeDetail;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTagDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTagDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ResourceTags;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityResourceTypeDetail extends LLActivityBase{

	/**
	 * Set once in initViews and sent as the only request parameter.
	 */
	private String resourceTagId;
    @Bind(R.id.view_content_container)
	ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resource_type_detail);
		// This must run before requestCooperResourceByTag, because it sets resourceTagId, which that
		// request sends.
		initViews();
		requestCooperResourceByTag();
	}
	
	/**
	 * Reads the ResourceTags extra, keeps its id for the request and passes its tag name to
	 * setTitleText.
	 */
	private void initViews(){
       // The intent must carry a ResourceTags under "resourceTag"; with no such extra, resources
       // is null and reading its id throws a NullPointerException.
       ResourceTags resources = (ResourceTags)getIntent().getSerializableExtra("resourceTag");
       resourceTagId = resources.getResourceTagId();
       setTitleText(resources.getTagName());
       setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
	}

    @Override
    protected void onReload(){
        requestCooperResourceByTag();
    }

    private void requestCooperResourceByTag(){
        // The loading state shows first; the success or error handler for id 1165 replaces it with
        // content, an empty view or the failed state.
        showLoading();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("resourceTagId", resourceTagId));
        sendRequest(1165, "https://api.example:8443/consumer/resource/selectCooperResourceByTag", params);
    }
    
    @Override
    protected void onRequestSuccess(ApiRequest req, String result) {
        super.onRequestSuccess(req, result);
        // Only the tag request's id 1165 is handled here; any other id gets only the base class
        // handling.
        if (req.getRequestId()==1165) {
            handleResourceTagDetailResponse(result);
        }
    }
    
    private void handleResourceTagDetailResponse(String result){
        // showContent runs before parsing, so an empty result then overrides it with showEmpty.
        showContent();
        Gson gson = new Gson();
        ResourceTagDetailResponse response = gson.fromJson(result,ResourceTagDetailResponse.class);
        ArrayList<ResourceTagDetail> airPurifierList = response.getResult();
        // A null or empty result list shows the no-info drawable with the warning text and returns
        // before any adapter is set.
        if (airPurifierList==null || airPurifierList.isEmpty()) {
            showEmpty(getResources().getDrawable(R.drawable.icon_noinfo_view), getString(R.string.txt_null_warning));
            return;
        }
        mListView.setAdapter(new AdapterResourceTypeDetail(ActivityResourceTypeDetail.this,airPurifierList));
    }

    @Override
    protected void onRequestError(ApiRequest req, String errorCode, String errorMsg, String result) {
        super.onRequestError(req, errorCode, errorMsg, result);
        // When the 1165 request fails, the page switches to the load-failed state and the server's
        // error message is shown as a toast.
        if (req.getRequestId()==1165) {
            showLoadFailed();
            showToast(errorMsg);
            return;
        }
    }
    @OnItemClick(R.id.view_content_container)
    void onTypeDetail(View view){
        Intent intent = new Intent(ActivityResourceTypeDetail.this, ActivityResourceDetail.class);
        // The row's tag under R.id.item_tag is cast to String, so each row must carry the resource
        // id there as a String.
        intent.putExtra("cooperResourceId",(String)view.getTag(R.id.item_tag));
        startActivity(intent);
    }
}
