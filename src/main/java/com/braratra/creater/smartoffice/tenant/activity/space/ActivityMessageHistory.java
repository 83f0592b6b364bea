/*
 * Lists the user's past feedback messages in a pull-to-refresh list and opens one in
 * ActivityMsgDetail when it is tapped. The base class drives paging through loadPage. Results come
 * back in onRequestSuccess, keyed by request id 1180. handleFeedBackListResponse then passes each
 * page to updateList together with the list and adapter created in initList.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterFeedbackItem;
import com.braratra.creater.smartoffice.tenant.base.ActivityPtrBase;
import com.braratra.creater.smartoffice.tenant.data.vo.FeedbackItem;
import com.braratra.creater.smartoffice.tenant.data.vo.FeedbackListResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.FeedbackListResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityMessageHistory
		extends ActivityPtrBase<FeedbackItem, AdapterFeedbackItem> implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

	private ArrayList<FeedbackItem> feedbackItems;
	private AdapterFeedbackItem adapter;

	/**
	 * Ignores the passed layout id and always inflates the divider variant of the pull-to-refresh
	 * layout.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.activity_ptr_8_divider);
	}

	@Override
	protected void initList() {
		setTitleText(getString(R.string.txt_msg_history));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		// feedbackItems is handed both to the adapter and, with each response, to updateList, so
		// both work on one list.
		feedbackItems = new ArrayList<FeedbackItem>();
		listView.setAdapter(adapter = new AdapterFeedbackItem(this, feedbackItems));
		listView.setOnItemClickListener(this);
		listView.setDivider(getResources().getDrawable(
				R.drawable.shape_line_divider));
	}

	@Override
	protected void loadPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// pageIndex comes from the base class; each request asks for 30 items.
		params.add(new BasicNameValuePair("pageIndex", "" + pageIndex));
		params.add(new BasicNameValuePair("pageSize", "30"));
		sendRequest(1180, "https://api.office.example:8443/consumer/feedback/getFeedBackList", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String content) {
		super.onRequestSuccess(request, content);
		switch (request.getRequestId()) {
		case 1180:
			handleFeedBackListResponse(content);
			break;
		}
	}

	private void handleFeedBackListResponse(String content) {
		FeedbackListResponse response = new Gson().fromJson(content,
				FeedbackListResponse.class);
		FeedbackListResult agreement = response.getResult();
		if (agreement != null) {
			ArrayList<FeedbackItem> items = agreement.getContent();
			updateList(feedbackItems, adapter, agreement.isLast(),
					items);
		} else {
			// A response without a result still leaves the loading state and stops the
			// pull-to-refresh indicator, so the list does not stay stuck refreshing.
			showContent();
			ptrLv.onRefreshComplete();
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String content,
								  String code, String cmd) {
		super.onRequestError(request, content, code, cmd);
		switch (request.getRequestId()) {
		case 1180:
			// Only the feedback-list request gets the base class's error-message handling here.
			super.onRequestErrorMsg(request, content, code);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, ActivityMsgDetail.class);
		// The row's tag under item_tag must be a String; ActivityMsgDetail sends it as the
		// feedBackId of its detail request.
		intent.putExtra("commonObj", (String) view.getTag(R.id.item_tag));
		startActivity(intent);
	}

}
