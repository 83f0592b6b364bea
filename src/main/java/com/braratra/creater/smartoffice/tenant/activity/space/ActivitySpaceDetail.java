/*
 * Shows one space as a web page above a list of user comments, with commenting, replying, sharing
 * and a visit button. The HomeSpaceItem passed in the intent supplies the page URL and the
 * spaceGroupId used by every request. The first finished page load reveals the content and fetches
 * comments; posting a comment refetches the list and scrolls to its end. Results return through
 * onRequestSuccess and onRequestError keyed by request id: 1186 lists comments, 1112 creates one,
 * 1007 fetches share content. A JavaScript bridge lets pages on the space's own host trigger login
 * or a map, and the title bar restyles as the user scrolls.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.LLActivityLogin;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCommentList;
import com.braratra.creater.smartoffice.tenant.base.ActivityCommentBase;
import com.braratra.creater.smartoffice.tenant.base.PopupSharePanel;
import com.braratra.creater.smartoffice.tenant.data.LLDeviceInfo;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CommentItem;
import com.braratra.creater.smartoffice.tenant.data.vo.CommentListResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.HomeSpaceItem;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContent;
import com.braratra.creater.smartoffice.tenant.data.vo.ShareContentResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;
import com.braratra.creater.smartoffice.tenant.widget.LLScrollView;
import com.braratra.creater.smartoffice.tenant.widget.MeasureHeightListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivitySpaceDetail extends ActivityCommentBase implements
		AdapterView.OnItemClickListener, LLScrollView.ScrollViewListener {

	@Bind(R.id.wb_common)
	ContextWebView mWebView;

	@Bind(R.id.pb_loading)
	ProgressBar mPbLoading;

	@Bind(R.id.fl_title_wrapper)
	FrameLayout mFlTitleWrapper;

	@Bind(R.id.lv_comments)
	MeasureHeightListView mLvComments;

	@Bind(R.id.sv_content)
	LLScrollView mScrollView;

	@Bind(R.id.ll_comment_block)
	LinearLayout mLlCommentBlock;

	@Bind(R.id.tv_comment_empty_label)
	TextView mTvCommentEmpty;

	@Bind(R.id.tv_comment_num)
	TextView mTvCommentNum;

	/**
	 * Read from the intent in initViews; its URL is both the first page loaded and the reference
	 * host for isSpaceHost.
	 */
	HomeSpaceItem spaceItem;

	private PopupSharePanel sharePanel;

	private String spaceGroupId;

	private ArrayList<CommentItem> comments;

	private AdapterCommentList commentAdapter;

	/**
	 * Null means the next comment is top-level; set when a row is tapped, cleared after the list
	 * reloads.
	 */
	private CommentItem replyTarget;

	/**
	 * True until the first page finishes, which switches the first load to the full content view
	 * and later loads to the thin progress bar.
	 */
	private boolean firstLoad = true;

	/**
	 * Set only by a user touch on the scroll view and cleared before programmatic scrolling, so
	 * onScrollChanged restyles the title bar only for user scrolls.
	 */
	private boolean scrollTouched;

	/**
	 * Volatile because JavaScript interface methods run on a thread other than the UI thread that
	 * writes it in onPageStarted.
	 */
	private volatile boolean onSpaceHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_space_detail);
		initViews();
		// initViews must run first, since it sets spaceItem and the WebView clients this load
		// depends on.
		showSoftKeyboard();
	}

	/**
	 * Shows the loading state and loads the signed space URL with the client headers; onReload
	 * calls it again.
	 */
	private void showSoftKeyboard() {
		showLoading();
		mWebView.loadUrl(LLUtils.appendSign(spaceItem.getUrl()),
				buildWebHeaders());
	}

	/**
	 * Builds a new map on each call, so the login token is read afresh for every load.
	 */
	private Map<String, String> buildWebHeaders() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("client_version",
				LLDeviceInfo.getClientVersionName());
		headers.put("client_platform", LLDeviceInfo.getOSName());
		headers.put("client_model", LLDeviceInfo.getDeviceName());
		headers.put("client_deviceId",
				LLDeviceInfo.getVirturalDeviceID());
		// The login token goes only where this map is passed: the first load and links on the
		// space host.
		headers.put("myapp_token", LLUserDataEngine.getInstance()
				.getLoginToken());
		headers.put("myapp_id", "com.braratra.creater.smartoffice.tenant");
		return headers;
	}

	private void initViews() {
		applyStatusBarPadding(mFlTitleWrapper);
		setTranslucentStatusBar();
		// The intent must carry a HomeSpaceItem under spaceObj, as ActivitySpaceList supplies;
		// without it the next line throws.
		spaceItem = (HomeSpaceItem) getIntent().getSerializableExtra(
				"spaceObj");
		spaceGroupId = spaceItem.getSpaceGroupId();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new SpaceWebClient());
		mWebView.setWebChromeClient(new SpaceChromeClient());
		// Exposed to page script as jsSpaceInterface, so pages call jsSpaceInterface.login() or
		// jsSpaceInterface.showMapApp().
		mWebView.addJavascriptInterface(new SpaceJsBridge(this),
				"jsSpaceInterface");
		mWebView.setOnTouchListener(new ScrollConflictTouchListener(this));

		// bottom list
		mLvComments.setOnItemClickListener(this);

		// scroll view
		mScrollView.setScrollViewListener(this);

		setupComment(mLvComments, mLlCommentBlock);
	}

	final class SpaceJsBridge {
		final ActivitySpaceDetail context;

		public SpaceJsBridge(ActivitySpaceDetail context) {
			this.context = context;
		}

		@JavascriptInterface
		public void login() {
			// Ignores the call unless the current page is on the space host, so other sites cannot
			// log the user out.
			if (!onSpaceHost) {
				return;
			}
			LLUserDataEngine.clearCurrentUser();
			Intent intent = new Intent(ActivitySpaceDetail.this,
					LLActivityLogin.class);
			// The two flags start login in a fresh task and clear the current one, so back does
			// not return here.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			ActivitySpaceDetail.this.startActivity(intent);
		}

		@JavascriptInterface
		public void showMapApp() {
			LLUtils.trackEvent(ActivitySpaceDetail.this,
					"Event_SpaceDetail_Map");
			// JavaScript interface calls arrive off the UI thread, so the map work is posted to
			// the UI thread.
			ActivitySpaceDetail.this.runOnUiThread(new OpenMapRunnable(this));
		}
	}

	@Override
	protected void onReload() {
		showSoftKeyboard();
	}

	@OnClick({ R.id.tv_send, R.id.tv_comment })
	public void toSendComment(View view) {
		scrollTouched = false;
		switch (view.getId()) {
		case R.id.tv_comment:
			// The input opens only when checkLoginAndVip returns false; otherwise that call
			// handles the user.
			if (!LLUtils.checkLoginAndVip(this)) {
				showCommentInput();
			}
			break;
		case R.id.tv_send:
			sendComment();
			break;
		}
	}

	@Override
	protected void onCommentScrolled(int keyboardHeight) {
		mScrollView.scrollBy(0, keyboardHeight);
	}

	private void loadComments(boolean isSend) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("spaceGroupId", spaceGroupId));
		// The ApiRequest carries isSend as its data, which onRequestSuccess reads back as the
		// scroll-to-bottom flag.
		sendRequest(new ApiRequest(1186, isSend),
				"https://service.example:8443/consumer/space/getSpaceGroupCommentList", params);
	}

	private void sendComment() {
		// The input is hidden before validation, so it closes even when the text is rejected.
		hideCommentInput();
		String comment = mEtComment.getText().toString();
		if (TextUtils.isEmpty(comment)) {
			showToast(getString(R.string.tips_empty_comments));
			return;
		}

		// Counts chars: 200 passes, 201 is rejected.
		if (comment.length() > 200) {
			showToast(getString(R.string.toast_content_too_long));
			return;
		}

		showLoadingDialog();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("spaceGroupId", spaceGroupId));
		params.add(new BasicNameValuePair("content", comment));
		// A replyTarget turns the post into a REPLY tied to that comment's id instead of a
		// top-level COMMENT.
		if (replyTarget == null) {
			params.add(new BasicNameValuePair("commentLevel", "COMMENT"));
		} else {
			params.add(new BasicNameValuePair("commentLevel", "REPLY"));
			params.add(new BasicNameValuePair("replyCommentId",
					replyTarget.getSpaceCommentId()));
		}
		sendRequest(1112,
				"https://service.example:8443/consumer/space/createSpaceGroupComment", params);
	}

	private void shareSpace() {
		showLoadingDialog();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("spaceGroupId", spaceGroupId));
		sendRequest(1007,
				"https://service.example:8443/consumer/space/share/v1", params);
	}

	private void showSharePanel(ShareContent info) {
		// The panel is built once with the first ShareContent; later calls reuse it and only reset
		// the inform args.
		if (sharePanel == null) {
			sharePanel = new PopupSharePanel(this, info);
		}
		sharePanel.setInformArgs(spaceGroupId, "space");
		sharePanel.show();
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String content) {
		super.onRequestSuccess(request, content);
		switch (request.getRequestId()) {
		case 1007:
			dismissDialog();
			ShareContent share = new Gson().fromJson(content,
					ShareContentResponse.class).getResult();
			if (share != null) {
				showSharePanel(share);
			}
			break;
		case 1112:
			handleCreateSpaceGroupCommentResponse(content);
			break;
		case 1186:
			// The Boolean stored by loadComments decides the scroll: false on first load, true
			// after posting.
			showComments(content, (Boolean) request.getData());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String content,
			String message, String errorCode) {
		super.onRequestError(request, content, message, errorCode);
		// All three requests fail the same way: close any dialog and show the server message.
		switch (request.getRequestId()) {
		case 1007:
			dismissDialog();
			showToast(message);
			break;
		case 1112:
			dismissDialog();
			showToast(message);
			break;
		case 1186:
			dismissDialog();
			showToast(message);
			break;
		default:
			break;
		}
	}

	private void handleCreateSpaceGroupCommentResponse(String content) {
		LLCommonStringResultResponse response = new Gson().fromJson(content,
				LLCommonStringResultResponse.class);
		// After a successful post the list is refetched with true, so it scrolls to the new
		// comment at the end.
		showToast(response.getMessage());
		showLoadingDialog();
		loadComments(true);
	}

	private void showComments(String content, boolean scrollToBottom) {
		dismissDialog();
		CommentListResponse response = new Gson().fromJson(content,
				CommentListResponse.class);
		ArrayList<CommentItem> commentItems = response.getResult();
		// Input text, reply target and hint are reset on every list load, even an empty one.
		mEtComment.setText("");
		replyTarget = null;
		mEtComment.setHint(R.string.hint_add_comment);
		if (commentItems != null && commentItems.size() > 0) {
			mTvCommentEmpty.setVisibility(View.GONE);
			mTvCommentNum.setVisibility(View.VISIBLE);
			// The count shown is the size of the returned list, e.g. three items give the format
			// with 3.
			mTvCommentNum.setText(getString(R.string.txt_comment_num_format,
					commentItems.size()));
			// The adapter is created once around the comments list; later loads refill that same
			// list in place and notify it.
			if (comments == null) {
				comments = new ArrayList<CommentItem>();
				comments.addAll(commentItems);
				commentAdapter = new AdapterCommentList(ActivitySpaceDetail.this,
						comments);
				mLvComments.setAdapter(commentAdapter);
			} else {
				comments.clear();
				comments.addAll(commentItems);
				commentAdapter.notifyDataSetChanged();
			}
		} else {
			mTvCommentEmpty.setVisibility(View.VISIBLE);
			mTvCommentNum.setVisibility(View.GONE);
		}

		// Posted so the scroll runs after the list has laid out its new rows.
		mLvComments.post(new ScrollToEdgeRunnable(this, scrollToBottom));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history first and only leaves the screen when none remains.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({ R.id.iv_back, R.id.iv_share, R.id.btn_visit })
	void onClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_share:
			LLUtils.trackEvent(this, "Event_Space_Share");
			// Sharing requires a login; otherwise the login or VIP dialog appears instead of the
			// request.
			if (!LoginUtils.isLoggedIn(this)) {
				LLUtils.showVipOrLoginDialog(this);
			} else {
				shareSpace();
			}
			break;
		case R.id.btn_visit:
			startActivity(new Intent(this, ActivityApptVisit.class));
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (LLUtils.checkLoginAndVip(this)) {
			return;
		}
		// Rows carry their CommentItem in the item_tag tag; rows without one are ignored.
		Object tag = view.getTag(R.id.item_tag);
		if (tag == null || !(tag instanceof CommentItem)) {
			return;
		}
		CommentItem item = (CommentItem) tag;
		// A user cannot reply to their own comment.
		if (LLUserDataEngine.getInstance().getUser().getUserId()
				.equals(item.getUserId())) {
			// cannot comments myself
			return;
		}

		replyTarget = item;
		pendingPosition = position;
		scrollTouched = false;
		showCommentInput();
		mEtComment.setHint(getString(R.string.hint_reply_sb, item.getUserName()));
		// pendingPosition and enabled are inherited from ActivityCommentBase; the row scroll
		// happens here only when enabled is set.
		if (enabled) {
			scrollToPosition(position);
		}
	}

	@Override
	public void onScrollChanged(LLScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Scrolling down darkens the title bar to black at 0.7 alpha; reaching the top or above
		// clears it, and that check runs last so it wins.
		if (scrollTouched) {
			if (y > oldy) {
				// scrolling down
				mFlTitleWrapper
						.setBackgroundColor(getResources().getColor(
								R.color.black));
				mFlTitleWrapper.setAlpha(0.7f);
			}

			if (y <= 0) {
				// scroll to top
				mFlTitleWrapper.setBackgroundDrawable(null);
				mFlTitleWrapper.setAlpha(1f);
			}

			// While the comment block is gone, user scrolling also calls hideCommentInput.
			if (mLlCommentBlock.getVisibility() == View.GONE) {
				hideCommentInput();
			}
		}
	}

	@OnTouch(R.id.sv_content)
	boolean onScrollTouch() {
		scrollTouched = true;
		// Returns false so the touch is not consumed and the scroll view still handles it.
		return false;
	}

	private class SpaceWebClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Updated at the start of every page, so the bridge always judges the page being
			// loaded.
			onSpaceHost = isSpaceHost(url);
			if (!firstLoad) {
				mPbLoading.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The first finished page shows the content, then fetches comments without scrolling
			// to the end.
			if (firstLoad) {
				firstLoad = false;
				showContent();
				loadComments(false);
				view.requestFocus();
			} else {
				mPbLoading.setVisibility(View.GONE);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("tel:")) {
				// 判断是否为打电话
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				startActivity(intent);
				view.reload();
				return true;
			} else if (url.startsWith("mailto:")) {
				// 判断是否为邮件
				Intent intent = new Intent(Intent.ACTION_SENDTO,
						Uri.parse(url));
				startActivity(intent);
				view.reload();
				return true;
			} else if (isSpaceHost(url)) {
				// Links on the space host reload with the client headers; other hosts get a plain
				// load without the token.
				view.loadUrl(url, buildWebHeaders());
			} else {
				view.loadUrl(url);
			}
			// Every branch returns true because this method loads or dispatches the URL itself.
			return true;
		}

		private boolean isSpaceHost(String url) {
			String spaceHost = Uri.parse(spaceItem.getUrl()).getHost();
			String host = Uri.parse(url).getHost();
			// Hosts match case-insensitively; a missing host on either URL gives false.
			return spaceHost != null && spaceHost.equalsIgnoreCase(host);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// reject pages with invalid certificates
			handler.cancel();
		}

	}

	private class SpaceChromeClient extends WebChromeClient {
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Feeds the thin progress bar, which is visible only for loads after the first.
			mPbLoading.setProgress(newProgress);
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its parent before destroy, and the field is nulled so later
		// code sees it gone.
		if (mWebView != null) {
			mWebView.removeAllViews();
			// 把WebView从父类容器中移除
			((ViewGroup) mWebView.getParent()).removeView(mWebView);
			mWebView.setTag(null);
			mWebView.clearHistory();
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

}
