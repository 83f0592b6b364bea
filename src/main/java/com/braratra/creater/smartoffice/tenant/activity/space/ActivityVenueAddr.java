/*
 * A picker that loads activity rooms from the server into a list and returns the tapped room to
 * the caller as the clickItem extra with RESULT_OK. The load shows a loading state, then one of
 * three outcomes: the list, an empty state, or a failed state with a toast. onReload repeats the
 * same request.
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
import com.braratra.creater.smartoffice.tenant.adapter.AdapterVenueAddr;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoom;
import com.braratra.creater.smartoffice.tenant.data.vo.ActivityRoomsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

public class ActivityVenueAddr extends LLActivityBase {

	@Bind(R.id.view_content_container)
	ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office_addr);
		initViews();
		requestActivityRooms();
	}

	private void requestActivityRooms() {
		// The loading state shown here is replaced by showContent on success or by showLoadFailed
		// on error.
		showLoading();
		sendRequest(1010, "https://api.example:8443/consumer/activity/selectActivityRooms", new ArrayList<>());
	}

	private void initViews() {
		setTitleText(getString(R.string.txt_choose_venue_addr));
		setTitleButtonText(getString(R.string.btn_cancel));
	}

	@Override
	protected void onReload() {
		requestActivityRooms();
	}

	@OnItemClick(R.id.view_content_container)
	void onItemClicked(View v) {
		Intent intent = new Intent();
		// The row view must carry an ActivityRoom under R.id.item_tag. That tag, not the list
		// position, is what goes back in the result.
		intent.putExtra("clickItem", (ActivityRoom) v.getTag(R.id.item_tag));
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String json) {
		super.onRequestSuccess(request, json);
		int id = request.getRequestId();
		switch (id) {
			case 1010:
				handleActivityRoomsResponse(json);
				break;
		}
	}

	private void handleActivityRoomsResponse(String json) {
		// showContent runs first. A null or empty room list then switches to the empty state
		// instead of setting an adapter.
		showContent();
		ActivityRoomsResponse response = new Gson().fromJson(json, ActivityRoomsResponse.class);
		ArrayList<ActivityRoom> results = response.getResult();
		if (results != null && !results.isEmpty()) {
			mListView.setAdapter(new AdapterVenueAddr(this, results));
		} else {
			showEmpty(getResources().getDrawable(R.drawable.icon_noinfo_view),
					getString(R.string.txt_null_warning));
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String des, String status, String json) {
		super.onRequestError(request, des, status, json);
		int id = request.getRequestId();
		switch (id) {
			case 1010:
				showLoadFailed();
				showToast(des);
				break;
		}
	}

}
