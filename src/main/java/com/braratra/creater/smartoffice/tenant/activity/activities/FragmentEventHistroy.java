/*
 * Lists the events the user has joined, 15 per page, using the pull-to-refresh paging of
 * FragmentPtrBase. loadPage sends request 1149 for the current page. onRequestSuccess parses the
 * response and gives its items and last-page flag to fillAdapter. Tapping a row opens that joined
 * event's detail screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterJoinEvents;
import com.braratra.creater.smartoffice.tenant.base.FragmentPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.JoinEventsResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.JoinEventsResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class FragmentEventHistroy extends FragmentPtrBase<AvailableActivity, AdapterJoinEvents> implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

	private ArrayList<AvailableActivity> eventList;
	private AdapterJoinEvents adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_resource_child, container, false);
		ButterKnife.bind(this, view);
		loadState = 1;
		return view;
	}

	@Override
	protected void initList() {
		eventList = new ArrayList<>();
		
		adapter = new AdapterJoinEvents(activity, eventList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void loadPage() {
		List<BasicNameValuePair> params = new ArrayList<>();
		// The page number is sent as a string, so the first page goes as "1".
		params.add(new BasicNameValuePair("pageIndex", ""+page));
		params.add(new BasicNameValuePair("pageSize", "15"));
		sendRequestWithParams(1149, "https://api.tenant.example:8443/consumer/event/selectUserJoinEvents/joined", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String result) {
		super.onRequestSuccess(request, result);
		switch (request.getRequestId()) {
			case 1149:
				handleJoinEvents(result);
				break;

			default:
				break;
		}
	}
	
	private void handleJoinEvents(String result) {
		Gson gson = new Gson();
		JoinEventsResponse response = gson.fromJson(result, JoinEventsResponse.class);
		JoinEventsResult data = response.getResult();
		// A null result shows the content and ends the pull without touching the list.
		if (data != null) {
			// Passes the list, the adapter, the last-page flag and the new items to the base
			// class's fillAdapter.
			fillAdapter(eventList, adapter, data.isLast(), data.getContent());
		} else {
			showContent();
			ptrLv.onRefreshComplete();
		}
	}
	
	@Override
	protected void onRequestErrorMsg(ApiRequest request, String error,
			String errorMsg) {
		// Every error goes to the base class. The switch adds nothing for any id.
		super.onRequestErrorMsg(request, error, errorMsg);
		int requestID = request.getRequestId();
		switch (requestID) {
			case 1149:
				break;
	
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent it = new Intent(getActivity(), ActivityMyEventDetail.class);
		// The position indexes eventList directly, which holds only while the list has no rows
		// ahead of the items. The object itself is put in the Intent, so AvailableActivity must be
		// Parcelable or Serializable.
		it.putExtra("activityObj", eventList.get(position));
		startActivity(it);
	}

}
