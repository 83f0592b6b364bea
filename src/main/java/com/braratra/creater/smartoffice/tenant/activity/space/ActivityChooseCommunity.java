/*
 * Lets the user pick a community from a list fetched from the server and hands the pick back to
 * the caller. onCreate sends request 1171 with no parameters. Its reply fills the list through
 * AdapterChooseCommunity or shows the empty view, and a failure shows the load-failed state, from
 * which onReload repeats the request. Tapping a row returns that row's Community under clickItem
 * with RESULT_OK and closes the screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterChooseCommunity;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.Community;
import com.braratra.creater.smartoffice.tenant.data.vo.CommunityResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

public class ActivityChooseCommunity extends LLActivityBase {
	@Bind(R.id.view_content_container)ListView mListView;
			
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_addr);
        initViews();
        requestCommuityList();
    }

    private void requestCommuityList() {
       showLoading();
       sendRequest(1171, "https://tenant-api.example:8443/consumer/invoice/getCommuityList", new ArrayList());
    }
    
    private void initViews() {
		setTitleText(getString(R.string.txt_choose_self_community));
		setTitleButtonText(getString(R.string.btn_cancel));
	}
    
	@Override
	protected void onReload() {
		requestCommuityList();
	}
	
	@OnItemClick(R.id.view_content_container)
    void onItemClicked(View view) {
		// The cast relies on each row view carrying its Community under item_tag.
		Community addrObj = (Community) view.getTag(R.id.item_tag);
		Intent intent = new Intent();
		intent.putExtra("clickItem", addrObj);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String data) {
		super.onRequestSuccess(request, data);
		if (request.getRequestId() == 1171)
			handleCommunityResponse(data);
	}

	private void handleCommunityResponse(String data) {
		// Content is shown before parsing, so when the list is null or empty the empty view set
		// below replaces it.
		showContent();
		CommunityResponse responseObj=new Gson().fromJson(data, CommunityResponse.class);
		ArrayList<Community> communitys = responseObj.getResult();
		if(communitys!=null&&!communitys.isEmpty())
			mListView.setAdapter(new AdapterChooseCommunity(this, communitys));
		else
			showEmpty(getResources().getDrawable(R.drawable.icon_noinfo_view), getString(R.string.txt_null_warning));
    }
	
	@Override
	protected void onRequestError(ApiRequest request, String data, String errorCode, String errorMessage) {
		super.onRequestError(request, data, errorCode, errorMessage);
		// Only this screen's request moves to the failed state; errors for other ids are left to
		// the base class.
		if (request.getRequestId() == 1171){
			showLoadFailed();
			showToast(errorCode);
		}
	}
}
