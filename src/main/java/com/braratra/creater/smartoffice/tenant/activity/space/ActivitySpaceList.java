/*
 * Lists the spaces of one type and opens a detail screen for the tapped one. onCreate sets up the
 * title and list, then sends request 1010 with the spaceType taken from the spaceObj extra. The
 * response fills the list through AdapterSpaceItem or shows an empty view; a failure shows the
 * failed state, from which onReload asks again. A tap reads the HomeSpaceItem from the row's tag
 * and passes it to ActivitySpaceDetail under spaceObj.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSpaceItem;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceItem;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceListResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivitySpaceList extends LLActivityBase {

	@Bind(R.id.view_content_container)
	ListView mListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resource_type);
		initViews();
		requestSpaces();
	}
	
	private void initViews() {
		String title = getIntent().getStringExtra("commonObj");
		// An empty or missing commonObj extra falls back to the default title.
		setTitleText(TextUtils.isEmpty(title) ? getString(R.string.txt_space_look) : title);
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		mListView.setDivider(getResources().getDrawable(R.color.txt_color_e2));
		mListView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.padding_1));
	}
	
	private void requestSpaces() {
		showLoading();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Here spaceObj holds a string type, while the detail screen reads the same key as a
		// HomeSpaceItem.
		params.add(new BasicNameValuePair("spaceType", getIntent().getStringExtra("spaceObj")));
		sendRequest(1010,
				"https://service.example:8443/consumer/space/spaces/v2", params);
	}
	
	@Override
	protected void onReload() {
		requestSpaces();
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String content) {
		super.onRequestSuccess(request, content);
		if (request.getRequestId() == 1010) {
			showSpaces(content, request);
		}
	}

	private void showSpaces(String content, final ApiRequest request) {
		// The content view is shown before parsing, so an empty result then swaps in the empty
		// view.
		showContent();
		HomeSpaceListResponse spaceListResponse = new Gson().fromJson(content,
				HomeSpaceListResponse.class);
		ArrayList<HomeSpaceItem> spaceList = spaceListResponse.getResult();
		// Null and empty lists both show the empty view.
		if (spaceList == null || spaceList.isEmpty()) {
			showEmpty(getResources().getDrawable(R.drawable.icon_noinfo_view),
					getString(R.string.txt_null_warning));
		} else {
			AdapterSpaceItem adapter = new AdapterSpaceItem(
					ActivitySpaceList.this, spaceList);
			mListView.setAdapter(adapter);
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String content,
			String message, String errorCode) {
		super.onRequestError(request, content, message, errorCode);
		if (request.getRequestId() == 1010) {
			// The failed state lets onReload retry the same request.
			showLoadFailed();
			showToast(message);
		}
	}
	
	@OnItemClick(R.id.view_content_container)
	void onSpaceItem(View view) {
		Intent intent = new Intent(this, ActivitySpaceDetail.class);
		// The row's item_tag tag must hold the HomeSpaceItem, because ActivitySpaceDetail reads it
		// back under spaceObj.
		intent.putExtra("spaceObj",
				(HomeSpaceItem) view.getTag(R.id.item_tag));
		startActivity(intent);
	}
}
