/*
 * Lets the user pick a VIP card type by swiping a ViewPager of six blank image pages. Pages 1 to 4
 * are the real cards, and pages 0 and 5 repeat pages 4 and 1 so that swiping wraps around.
 * onPageSelected jumps from an edge page to its matching real page. currentCardIndex picks the
 * starting page from the user's current type, and selectedCardType turns the current page back
 * into a type. Submitting sends request 1162 with the chosen type; on success the type is stored
 * on the in-memory user, RESULT_OK is set and the screen closes.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.CarouselImagePagerAdapter;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.CardPageTransformer;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 选择会员卡
 */
public class ActivitySelectMemberCard extends LLActivityBase implements ViewPager.OnPageChangeListener {
	@Bind(R.id.vp_card)
	ViewPager mVpCard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_member_card);

		initViews();
	}

	/**
	 * 初始化标题栏和会员卡列表
	 */
	private void initViews() {
		setTitleText(getString(R.string.txt_personal_card));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		// Example: a 1080 px wide screen gives a pager 540 px wide and 55*540/36 = 825 px tall;
		// integer division truncates any remainder.
		int width = LLUtils.getScreenWidth(ActivitySelectMemberCard.this) / 2;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, 55 * width / 36);
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		mVpCard.setLayoutParams(lp);

		ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
		for (int i = 0; i < 6; i++) {
			ImageView iv = new ImageView(this);
			// Each page reuses the pager's own layout params, so every card has the same size as
			// the pager.
			iv.setLayoutParams(lp);
			imageViews.add(iv);
		}
		mVpCard.setAdapter(new CarouselImagePagerAdapter(imageViews));
		mVpCard.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_28));
		// A limit of 6 keeps all six pages attached, so none is rebuilt while the pager wraps
		// around.
		mVpCard.setOffscreenPageLimit(6);
		// This runs before the listener is set, so the starting position does not go through
		// onPageSelected.
		mVpCard.setCurrentItem(currentCardIndex());
		mVpCard.setOnPageChangeListener(this);
		// 设置缩放
		mVpCard.setPageTransformer(true, new CardPageTransformer());
	}

	/**
	 * Maps a card type to its real page (1 to 4). Must stay the inverse of selectedCardType.
	 */
	private int currentCardIndex() {
		String vipCardType = LLUserDataEngine.getInstance().getUser().getVipCardType();
		if ("NOT_JUST_WORK".equals(vipCardType)) {
			return 1;
		}
		if ("TOGETHER".equals(vipCardType)) {
			return 2;
		}
		if ("ELEGANT".equals(vipCardType)) {
			return 3;
		}
		// Any other type, including ENJOY or null, starts on page 4.
		return 4;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches anywhere on the screen are forwarded to the narrow pager, so swipes outside the
		// cards still move them.
		return mVpCard.dispatchTouchEvent(event);
	}

	@Override
	public void onPageSelected(int position) {
		// 首尾两页用于循环滑动，切换到对应的真实页
		int tempPosition;
		if (position == 0) {
			// Example: swiping back from page 1 lands on page 0, which shows the same card as page
			// 4, so the pager moves to 4 without animation.
			tempPosition = 4;
		} else if (position == 5) {
			tempPosition = 1;
		} else {
			tempPosition = position;
		}

		if (position != tempPosition) {
			mVpCard.setCurrentItem(tempPosition, false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@OnClick(R.id.btn_select)
	void onSumbit() {
		showLoadingDialog();
		String vipCardType = selectedCardType();
		List<NameValuePair> payload = new ArrayList<NameValuePair>();
		payload.add(new BasicNameValuePair("vipCardType", vipCardType));
		// The type travels in the request's data, so the success handler applies exactly what was
		// sent, even if the page changes meanwhile.
		sendRequest(new ApiRequest(1162, vipCardType), "https://member.office.example:8443/consumer/user/updateUserVipCard", payload);
	}

	/**
	 * 当前选中的会员卡类型
	 */
	private String selectedCardType() {
		String result = "ENJOY";
		// Edge pages 0 and 5 give the same types as their real pages 4 and 1, so this stays the
		// inverse of currentCardIndex.
		switch (mVpCard.getCurrentItem()) {
		case 0:
			result = "ENJOY";
			break;
		case 1:
			result = "NOT_JUST_WORK";
			break;
		case 2:
			result = "TOGETHER";
			break;
		case 3:
			result = "ELEGANT";
			break;
		case 4:
			result = "ENJOY";
			break;
		case 5:
			result = "NOT_JUST_WORK";
			break;
		}
		return result;
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String response) {
		super.onRequestSuccess(request, response);
		switch (request.getRequestId()) {
		case 1162:
			handleVipCardUpdate(request, response);
			break;
		default:
			break;
		}
	}

	private void handleVipCardUpdate(ApiRequest request, String response) {
		dismissDialog();
		// Only the message is used from the reply; the new type is taken from the request, not
		// from the server.
		LLDataResponseBase rsp = new Gson().fromJson(response, LLDataResponseBase.class);
		String msg = rsp.getMessage();
		showToast(msg);
		String vipCardType = (String) request.getData();

		// Updating the cached user makes currentCardIndex open on this card the next time the
		// screen is shown.
		LLUserDataEngine.getInstance().getUser().setVipCardType(vipCardType);

		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String data) {
		super.onRequestError(request, errorCode, errorMessage, data);
		switch (request.getRequestId()) {
		case 1162:
			dismissDialog();
			showToast(errorMessage);
			break;
		default:
			break;
		}
	}
}
