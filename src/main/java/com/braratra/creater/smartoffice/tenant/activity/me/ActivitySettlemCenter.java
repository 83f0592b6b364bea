/*
 * Lists the current merchant's cards in a pull-to-refresh list, loading them on create, on reload
 * and on pull-down. Tapping a row, or receiving a card id from the scanner through onNewIntent,
 * opens the card management screen with that id in the commonObj extra. The title's right button
 * opens the scanner.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterSettlmCenter;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.MerchantCard;
import com.braratra.creater.smartoffice.tenant.data.vo.MerchantCardsResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshBase;
import com.braratra.creater.smartoffice.tenant.widget.pull.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 
 * 商家券列表界面
 */
public class ActivitySettlemCenter extends LLActivityBase implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener {

	@Bind(R.id.view_content_container)
	PullToRefreshListView mPullToRefreshLv;
	/**
	 * merchantCards is the same list object handed to the adapter, so it is refilled in place and
	 * never replaced; replacing it would leave the adapter showing the old list.
	 */
	private ListView listView;
	private AdapterSettlmCenter adapter;
	private ArrayList<MerchantCard> merchantCards;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ptr_8_padding);
		initViews();
		// The loading state is shown before the first request, and handleListOfMerchantResponse
		// switches to the content.
		showLoading();
		requestListOfMerchant();
	}

	private void initViews() {
		Resources resources = getResources();
		setTitleText(getString(R.string.txt_settlem_center));
		setTitleButtonIcon(resources.getDrawable(R.drawable.icon_back_nav));
		setRightButtonIcon(resources.getDrawable(R.drawable.icon_scan_nav));

		listView = mPullToRefreshLv.getRefreshableView();
		mPullToRefreshLv.setFooter(true);
		// Both pull directions are enabled, but onRefresh only reloads on pull-down.
		mPullToRefreshLv.setMode(PullToRefreshBase.MODE_BOTH);
		mPullToRefreshLv.setOnRefreshListener(this);
		View emptyView = LayoutInflater.from(this).inflate(R.layout.include_empty_view_layout, null);
		mPullToRefreshLv.setEmptyView(emptyView);
		merchantCards = new ArrayList<MerchantCard>();
		adapter = new AdapterSettlmCenter(this, merchantCards);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reached when the scanner brings this activity back with CLEAR_TOP and SINGLE_TOP. An
		// intent without a commonObj extra does nothing.
		if (intent != null) {
			String cardId = intent.getStringExtra("commonObj");
			if (cardId != null) {
				dismissDialog();
				enableStartActivity();
				Intent intent2 = new Intent(this, ActivityCouponsManage.class);
				intent2.putExtra("commonObj", cardId);
				startActivity(intent2);
			}
		}
	}

	private void requestListOfMerchant() {
		// The user id is appended to the path, no parameters are sent, and the reply is matched by
		// id 1202.
		sendRequest(1202, "https://member.office-app.example:8443/consumer/member/card/listOfMerchant/" + LLUserDataEngine.getInstance().getUser().getUserId());
	}

	// 点击右上角扫一街处理
	@Override
	protected void onTitleRightClick() {
		startActivity(new Intent(this, ActivitySettleScan.class));
	}

	// 返回此处
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 99 opens the management screen without any card id extra.
		if (requestCode == 99 && resultCode == RESULT_OK && data != null) {
			startActivity(new Intent(this, ActivityCouponsManage.class));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		Intent intent = new Intent(this, ActivityCouponsManage.class);
		// position indexes merchantCards directly, which is the same list the adapter shows.
		intent.putExtra("commonObj", merchantCards.get(position).getCardId()); // 卡Id
		startActivity(intent);
	}

	@Override
	protected void onReload() {
		showLoading();
		requestListOfMerchant();
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String obj) {
		super.onRequestSuccess(request, obj);
		switch (request.getRequestId()) {
		case 1202: // 商家下优惠券信息
			handleListOfMerchantResponse(obj);
			break;
		}
	}

	private void handleListOfMerchantResponse(String obj) {
		mPullToRefreshLv.onRefreshComplete();
		showContent();
		Gson gson = new Gson();
		MerchantCardsResponse response = gson.fromJson(obj, MerchantCardsResponse.class);

		// The old items are cleared first either way, so a missing result list leaves the list
		// empty rather than failing.
		ArrayList<MerchantCard> merchantCards_update = response.getResult();
		merchantCards.clear();
		if (merchantCards_update != null) {
			merchantCards.addAll(merchantCards_update);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onRequestErrorMsg(ApiRequest request, String obj, String err) {
		super.onRequestErrorMsg(request, obj, err);
		switch (request.getRequestId()) {
		case 1202:
			// During a pull refresh the current items stay on screen; only a failed first load or
			// reload switches to the failure state. The refresh indicator is stopped in both
			// cases.
			if (!mPullToRefreshLv.isRefreshing()) {
				showLoadFailed();
			}
			mPullToRefreshLv.onRefreshComplete();
			showToast(err);
			break;
		}
	}

	@Override
	public void onRefresh() {
		if (mPullToRefreshLv.getCurrentMode() == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
			requestListOfMerchant();
		}
	}
}
