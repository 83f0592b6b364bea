/*
 * Lets the user pick an office space from a server list and returns it to the caller.
 * requestSpaces fetches the list, and handleSpacesResponse either fills the list or shows the
 * empty state. A tapped row finishes the activity with RESULT_OK and the row's Spaces object under
 * 'clickItem'.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterOfficeAddr;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.Spaces;
import com.braratra.creater.smartoffice.tenant.data.vo.SpacesResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class ActivityOfficeAddr extends LLActivityBase {

	@Bind(R.id.view_content_container)
	ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office_addr);
		initViews();
		requestSpaces();
	}

	private void requestSpaces() {
		showLoading();

		// The 'fromWorkAppt' extra, false by default, switches between two endpoint paths whose
		// responses are both parsed as SpacesResponse.
		boolean fromWorkAppt = getIntent().getBooleanExtra("fromWorkAppt",
				false);

		sendRequest(1010, "https://api.office.example:8443/consumer/" + (fromWorkAppt ? "campusAppt/spaces/v1" : "space/spaceGroups"),
				new ArrayList<NameValuePair>());
	}

	private void initViews() {
		setTitleText(getString(R.string.txt_choose_work_addr));
		// The title button shows cancel text here instead of the back icon the other screens use.
		setTitleButtonText(getString(R.string.btn_cancel));
	}

	@Override
	protected void onReload() {
		requestSpaces();
	}

	@OnItemClick(R.id.view_content_container)
	void onItemClicked(View view) {
		Intent data = new Intent();
		// The row's tag under item_tag must be a Spaces, which the caller receives as 'clickItem'.
		Spaces agreement = (Spaces) view.getTag(R.id.item_tag);
		data.putExtra("clickItem", agreement);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String content) {
		super.onRequestSuccess(request, content);
		switch (request.getRequestId()) {
		case 1010:
			handleSpacesResponse(content);
			break;
		}
	}

	private void handleSpacesResponse(String content) {
		showContent();
		SpacesResponse response = new Gson().fromJson(content,
				SpacesResponse.class);
		ArrayList<Spaces> agreements = response.getResult();
		// A null or empty result shows the empty view with the no-info icon instead of an empty
		// list.
		if (agreements != null && !agreements.isEmpty()) {
			mListView.setAdapter(new AdapterOfficeAddr(this, agreements));
		} else {
			showEmpty(getResources().getDrawable(R.drawable.icon_noinfo_view),
					getString(R.string.txt_null_warning));
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String content,
			String code, String cmd) {
		super.onRequestError(request, content, code, cmd);
		switch (request.getRequestId()) {
		case 1010:
			// After this failure state, onReload repeats the same request through requestSpaces.
			showLoadFailed();
			showToast(code);
			break;
		}
	}
}
