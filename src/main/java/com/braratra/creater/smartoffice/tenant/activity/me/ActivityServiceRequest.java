/*
 * Shows a paged list of the user's service requests for one space group, fetched ten at a time
 * with request 1070 as the user pulls up at the end of the list. pageIndex holds the next page to
 * fetch and is incremented as each request is sent, so resetting it to 1 and calling loadPage
 * reloads from the start; a failed request steps it back. A header shows the current space, which
 * opens a chooser, and holds the empty-state view. Cancelling an item goes through a confirm
 * dialog tagged 99 and then request 1083. The detail and comment screens return updated items,
 * which replace the matching ones in the adapter.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterServiceRequest;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceInfo;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestListPage;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestListResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestListResult;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 服务请求
 */
public class ActivityServiceRequest extends LLActivityBase implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {
	@Bind(R.id.view_content_container)
	PullToRefreshListView mPtrSr;

	private ListView listView;
	private AdapterServiceRequest requestAdapter;
	private View headerView;
	private View footerView;
	private TextView footerText;
	private ProgressBar footerProgress;
	private TextView tvCurrentSpace;
	/**
	 * Sent as spaceGroupId. It starts from the intent extra and is then replaced by the space
	 * group from each response or from the chooser.
	 */
	private String spaceId;
	/**
	 * Set after the first response. From then on loads use the loading dialog instead of the
	 * full-screen loading state, and errors no longer show the failed state.
	 */
	private boolean loaded;
	/**
	 * Taken from each page response; while true, pulling up shows the no-more text and sends no
	 * request.
	 */
	private boolean lastPage;
	private int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptr_8_divider);

		initViews();
		// Must come before loadPage, whose payload sends spaceId.
		readExtras();
		loadPage(false);
	}

	/**
	 * 读取传入的空间ID
	 */
	private void readExtras() {
		Intent data = getIntent();
		spaceId = data.getStringExtra("spaceId");
	}

	@Override
	protected void onReload() {
		super.onReload();
		pageIndex = 1;
		loadPage(false);
	}

	/**
	 * With isRefresh true no loading indicator is shown here, because the list's own refresh state
	 * is active.
	 */
	void loadPage(boolean isRefresh) {
		if (!isRefresh) {
			if (loaded) {
				showLoadingDialog();
			} else {
				showLoading();
			}
		}
		List<NameValuePair> payload = new ArrayList<NameValuePair>();
		// Post-increment sends the current value and leaves pageIndex on the next page; for
		// example, the first call sends 1 and leaves 2.
		payload.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex++)));
		payload.add(new BasicNameValuePair("pageSize", String.valueOf(10)));
		payload.add(new BasicNameValuePair("spaceGroupId", spaceId));
		sendRequest(1070, "https://member.office.example:8443/consumer/svcReq/selectSvcReqs/v1", payload);
	}

	private void initViews() {
		setTitleText(getString(R.string.title_sr));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		listView = mPtrSr.getRefreshableView();
		mPtrSr.setMode(PullToRefreshBase.MODE_PULL_UP_TO_REFRESH);
		mPtrSr.setFooter(true);
		mPtrSr.setOnRefreshListener(this);
		headerView = getLayoutInflater().inflate(R.layout.header_service_request_layout, null);
		headerView.findViewById(R.id.rl_current_space_wrapper).setOnClickListener(this);
		tvCurrentSpace = (TextView) headerView.findViewById(R.id.tv_current_space);
		listView.addHeaderView(headerView);
		listView.setAdapter(requestAdapter = new AdapterServiceRequest(this));
		listView.setOnItemClickListener(this);
		mPtrSr.setOnLastItemVisibleListener(new ServiceRequestLastItemListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count the header rows, so a click on the header (position 0 with one header)
		// is ignored. The row view must carry its SvcRequestDetail under item_tag.
		if (position > listView.getHeaderViewsCount() - 1) {
			SvcRequestDetail detail = (SvcRequestDetail) view.getTag(R.id.item_tag);
			Intent detailIntent = new Intent(this, ActivityServiceRequestDetail.class);
			detailIntent.putExtra("svcRequestId", String.valueOf(detail.getSvcReqId()));
			startActivityForResult(detailIntent, 124);
		}
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String response) {
		super.onRequestSuccess(request, response);
		switch (request.getRequestId()) {
		case 1070:
			handleSvcReqsResponse(response);
			break;
		case 1083:
			dismissDialog();
			// The request's data is the detail passed to cancelRequest, so that object is marked
			// cancelled locally instead of reloading the list.
			SvcRequestDetail detail = (SvcRequestDetail) request.getData();
			detail.setReqStatus("CANCELLED");
			requestAdapter.updateDetail(detail);
			requestAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	private void handleSvcReqsResponse(String response) {
		showContent();
		dismissDialog();
		mPtrSr.onRefreshComplete();
		// A null result leaves the list unchanged but still marks the screen as loaded.
		SvcRequestListResult result = new Gson().fromJson(response, SvcRequestListResponse.class).getResult();
		if (result != null) {
			SvcRequestListPage page = result.getPage();
			lastPage = page.isLast();
			SpaceInfo spaceGroupVo = result.getSpaceGroup();
			if (spaceGroupVo == null) {
				headerView.findViewById(R.id.rl_current_space_wrapper).setVisibility(View.GONE);
			} else {
				spaceId = String.valueOf(spaceGroupVo.getSpaceGroupId());
				headerView.findViewById(R.id.rl_current_space_wrapper).setVisibility(View.VISIBLE);
				tvCurrentSpace.setText(spaceGroupVo.getSpaceGroupName());
			}
			ArrayList<SvcRequestDetail> details = page.getContent();
			// The empty state appears only for an empty first page; an empty later page just
			// appends nothing.
			if (page.getPageIndex() == 1 && (details == null || details.isEmpty())) {
				headerView.findViewById(R.id.ll_empty_view_wrapper).setVisibility(View.VISIBLE);
				requestAdapter.clear();
			} else {
				headerView.findViewById(R.id.ll_empty_view_wrapper).setVisibility(View.GONE);
			}
			// A first page replaces the list, so reloads after choosing a space or in onReload do
			// not duplicate items.
			if (page.getPageIndex() == 1) {
				requestAdapter.clear();
			}
			requestAdapter.appendDetails(details);
			requestAdapter.notifyDataSetChanged();
		}
		loaded = true;
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String data) {
		super.onRequestError(request, errorCode, errorMessage, data);
		switch (request.getRequestId()) {
		case 1070:
			// This undoes the increment made when the request was sent. Example: a failed first
			// load leaves pageIndex at 2, and the decrement brings it back to 1; the failed state
			// is shown only if nothing has loaded yet.
			if (--pageIndex <= 1) {
				if (!loaded) {
					showLoadFailed();
				}
				dismissDialog();
			}
			mPtrSr.onRefreshComplete();
			showToast(errorMessage);
			break;
		case 1083:
			dismissDialog();
			showToast(errorMessage);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_current_space_wrapper:
			Intent intent = new Intent(this, ActivityChooseSvcRequestSpace.class);
			intent.putExtra("spaceId", spaceId);
			startActivityForResult(intent, 123);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every case requires RESULT_OK and non-null data, including 125, which reads nothing from
		// the data.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			case 123:
				SpaceInfo spaceObj = (SpaceInfo) data.getSerializableExtra("spaceObj");
				if (spaceObj != null) {
					spaceId = String.valueOf(spaceObj.getSpaceGroupId());
					pageIndex = 1;
					loadPage(false);
				}
				break;
			case 124:
				SvcRequestDetail svcReqObj = (SvcRequestDetail) data.getSerializableExtra("svcRequestObj");
				if (svcReqObj != null) {
					requestAdapter.updateDetail(svcReqObj);
					requestAdapter.notifyDataSetChanged();
				}
				break;
			case 125:
				pageIndex = 1;
				loadPage(false);
				break;
			case 129:
				svcReqObj = (SvcRequestDetail) data.getSerializableExtra("svcRequestObj");
				if (svcReqObj != null) {
					requestAdapter.updateDetail(svcReqObj);
					requestAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	@Override
	public void onRefresh() {
		// Only pull-up loads more. The footer is created on the first pull-up and reused after
		// that.
		if (mPtrSr.getCurrentMode() == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
			if (footerView == null) {
				footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_refresh_footer, null);
				footerText = (TextView) footerView.findViewById(R.id.pull_to_refresh_text);
				footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_refresh_progress);
				footerView.setOnClickListener(null);
				listView.addFooterView(footerView);
			}
			if (!lastPage) {
				footerProgress.setVisibility(View.VISIBLE);
				footerText.setText(getString(R.string.tip_loading));
				// While more pages exist, the footer shows progress and a task built with this
				// activity is posted to run after 900 ms.
				footerView.postDelayed(new ServiceRequestRefreshTask(this), 900L);
			} else {
				footerText.setText(getString(R.string.txt_load_no_more));
				footerProgress.setVisibility(View.GONE);
				// The refresh ends at once because no request is made.
				mPtrSr.onRefreshComplete();
			}
		}
	}

	/**
	 * 确认取消
	 */
	public void confirmCancel(SvcRequestDetail detail) {
		// Id 99 only tags the dialog. It carries the detail back to onRequestDialogConfirm.
		showRequestDialog(new ApiRequest(99, detail), getString(R.string.txt_cancel_sr_tips), getString(R.string.btn_ok), getString(R.string.txt_wait_to_see));
	}

	@Override
	protected void onRequestDialogConfirm(ApiRequest request) {
		super.onRequestDialogConfirm(request);
		// Only dialogs tagged 99 come from confirmCancel.
		if (request.getRequestId() == 99) {
			SvcRequestDetail detail = (SvcRequestDetail) request.getData();
			cancelRequest(detail);
		}
	}

	public void cancelRequest(SvcRequestDetail detail) {
		showLoadingDialog();
		List<NameValuePair> payload = new ArrayList<NameValuePair>();
		payload.add(new BasicNameValuePair("svcReqId", String.valueOf(detail.getSvcReqId())));
		// The detail travels in request 1083's data, so the success handler marks that same object
		// as cancelled.
		sendRequest(new ApiRequest(1083, detail), "https://member.office.example:8443/consumer/svcReq/cancelSvcReq", payload);
	}

	/**
	 * 去评价
	 */
	public void gotoComment(SvcRequestDetail detail) {
		Intent intent = new Intent(this, ActivityServiceRequestComment.class);
		intent.putExtra("svcRequestObj", detail);
		// Results for code 129 are handled like detail results: the returned item replaces the
		// matching one in the adapter.
		startActivityForResult(intent, 129);
	}
}
