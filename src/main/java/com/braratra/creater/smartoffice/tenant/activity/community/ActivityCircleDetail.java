/*
 * Shows one community topic. It loads the topic detail from the server, then fills a header with
 * the author, the text, the praise state and the avatars of users who praised it. Below that it
 * shows a vote or image block chosen by topic type and image count, and a comment list. Each user
 * action (praise, vote, comment or reply, delete a comment, delete the topic) sends a request
 * tagged with a numeric id, and onRequestSuccess and onRequestError dispatch the reply by that id.
 * topicContent is the shared model: handlers change it and re-bind views from it, a local
 * broadcast can replace it, and it is handed back to the caller on finish.
 */
package com.braratra.creater.smartoffice.tenant.activity.community;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterComments;
import com.braratra.creater.smartoffice.tenant.base.ActivityCommentBase;
import com.braratra.creater.smartoffice.tenant.base.DialogBottomTip;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.CommentResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.CommentResult;
import com.braratra.creater.smartoffice.tenant.data.vo.CommonIntegerResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLUserData;
import com.braratra.creater.smartoffice.tenant.data.vo.PraiseUser;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicComment;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicContent;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicDetailResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicUserEntity;
import com.braratra.creater.smartoffice.tenant.data.vo.TopicVote;
import com.braratra.creater.smartoffice.tenant.data.vo.VoteResultResponse;
import com.braratra.creater.smartoffice.tenant.emoji.EmojiHelper;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.braratra.creater.smartoffice.tenant.widget.ColorBarDrawable;
import com.braratra.creater.smartoffice.tenant.widget.LLScrollView;
import com.braratra.creater.smartoffice.tenant.widget.MeasureHeightListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as click listener for vote options and image slots, as item listener for comment rows, and
 * as scroll listener for the content scroll view.
 */
public class ActivityCircleDetail extends ActivityCommentBase implements
		View.OnClickListener, AdapterView.OnItemClickListener, LLScrollView.ScrollViewListener {
	@Bind(R.id.sv_content)
	LLScrollView mScrollView;
	@Bind(R.id.lv_circle_detail)
	MeasureHeightListView mLvDetail;
	
	@Bind(R.id.iv_avatar)
	CircleImageView civAvatar;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_company)
	TextView tvCompany;
	@Bind(R.id.tv_topic_create_time)
	TextView tvTime;
	@Bind(R.id.expandable_text)
	TextView tvContent;
	@Bind(R.id.tv_to_praise)
	TextView tvPraise;
	@Bind(R.id.tv_empty_comments_tips)
	TextView tvEmptyTips;
	@Bind(R.id.tv_comments_count)
	TextView tvCommentsCount;
	@Bind(R.id.ll_praised_wrapper)
	LinearLayout llPraisedWrapper;
	/**
	 * Roots of ViewStub layouts, null until first shown. A ViewStub can be inflated only once, so
	 * the inflated root is kept and re-bound on later updates.
	 */
	private View voteItemsView, voteResultView;
	private View onePicView, multiPicView;
	private View voteItemsOnePicView, voteItemsMultiPicView;
	private View voteResultOnePicView, voteResultMultiPicView;
	/**
	 * Built once in initCopyPopup and shown on a long press of the topic text.
	 */
	PopupWindow copyPopup;
	private TopicContent topicContent;
	AdapterComments commentAdapter;
	/**
	 * Read from the launching intent. Every request on this screen and the broadcast match in
	 * PraiseCountReceiver key on it.
	 */
	String topicId;
	private ImageLoader imageLoader;
	private LocalBroadcastManager broadcastManager;
	private PraiseCountReceiver praiseReceiver;
	private DialogBottomTip bottomTipDialog;
	/**
	 * Null means the next send creates a top-level comment. Otherwise the send creates a reply to
	 * this comment.
	 */
	private TopicComment replyComment;
	/**
	 * Set by a touch on the scroll view and cleared when a send or reply starts, so
	 * onScrollChanged resets the input only after the user has touched the scroll view.
	 */
	private boolean scrollTouched;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circle_detail_layout);
		initViews();
		// initFields must run before loadDetail, because loadDetail reads topicId.
		initFields();
		loadDetail(false);
	}

	@Override
	protected void onTitleRightClick() {
		super.onTitleRightClick();
		// A true result from checkLoginAndVip stops the action. The same guard precedes each user
		// action below.
		if (LLUtils.checkLoginAndVip(this)) {
			return;
		}
		// The dialog is built once, on the first tap after the detail has loaded. The choice
		// between delete and report is fixed by comparing the author with the current user at that
		// moment.
		if (bottomTipDialog == null) {
			if (topicContent == null) {
				return;
			}
			// The author id is converted with String.valueOf so it can be compared with the
			// logged-in user's id.
			boolean isMe = LLUserDataEngine.getInstance().getUser().getUserId()
					.equals(String.valueOf(topicContent.getTopicUserEntity().getUserId()));
			String txt = isMe ? getString(R.string.btn_delete) : getString(R.string.btn_inform);
			bottomTipDialog = new DialogBottomTip(this, txt, new InformTopicListener(this, isMe));
		}
		bottomTipDialog.show();
	}

	/**
	 * Sends the topic deletion request (id 1110) for topicId. onDeleteTopicResult handles the
	 * reply and closes the screen.
	 */
	final void showSoftKeyboard() {
		showLoadingDialog();
		List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
		paras.add(new BasicNameValuePair("topicId", topicId));
		sendRequest(1110, "https://app-server.example:8443/consumer/topic/deleteTopic", paras);
	}

	@Override
	protected void onReload() {
		super.onReload();
		loadDetail(false);
	}

	/**
	 * True skips the full-screen loading state, and every caller shown passes false. Logged-in
	 * users and guests use different detail paths, but both replies arrive as request 1107.
	 */
	private void loadDetail(boolean isPushRefresh) {
		if (!isPushRefresh) {
			showLoading();
		}
		String method = LoginUtils.isLoggedIn(this) ?
				"topic/selectTopicDetail" : "topic/selectTopicDetail/v2";
		StringBuilder reqUrlBuilder = new StringBuilder("https://app-server.example:8443/consumer/")
				.append(method);
		List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
		paras.add(new BasicNameValuePair("topicId", topicId));
		sendRequest(1107, reqUrlBuilder.toString(), paras);
	}

	private void initFields() {
		topicId = getIntent().getStringExtra("topicId");
		imageLoader = ImageLoader.getInstance(this);
		broadcastManager = LocalBroadcastManager.getInstance(this);
		praiseReceiver = new PraiseCountReceiver();
		IntentFilter intentFilter = new IntentFilter("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT");
		// Registered on the local broadcast manager, so onDestroy must unregister it.
		broadcastManager.registerReceiver(praiseReceiver, intentFilter);
	}

	@Override
	protected void onCommentScrolled(int offset) {
		mScrollView.scrollBy(0, offset);
	}

	@Override
	public void onScrollChanged(LLScrollView scrollView, int x, int y,
			int oldx, int oldy) {
		// Only after a user touch does scrolling clear the pending reply position, close the emoji
		// panel and keyboard, and restore the new-comment hint.
		if(scrollTouched){
			pendingPosition = -1;
			mFlEmoji.setVisibility(View.GONE);
			hideKeyboard();
			mIvSwitcher.setImageResource(R.drawable.smail);
			mEtComment.setHint(getString(R.string.hint_input_new_comment));
		}
	}
	
	@OnTouch(R.id.sv_content)
	boolean onScrollTouch(){
		scrollTouched = true;
		// Returning false leaves the touch unconsumed, so the scroll view still scrolls.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		broadcastManager.unregisterReceiver(praiseReceiver);
	}

	private void initViews() {
		setTitleText(getString(R.string.title_detail));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		setRightButtonIcon(getResources().getDrawable(R.drawable.other));

		setTranslucentStatusBar();
		commentAdapter = new AdapterComments(this);
		mLvDetail.setAdapter(commentAdapter);
		mLvDetail.setOnItemClickListener(this);
		mScrollView.setScrollViewListener(this);
		setupComment(mLvDetail, null);
		initCopyPopup();
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String response) {
		// The base class handles the reply first. The cases below then update this screen
		// according to the request id.
		super.onRequestSuccess(request, response);
		switch (request.getRequestId()) {
		case 1107: // topic detail
			onDetailLoaded(response);
			break;
		case 1104: // praise / cancel praise
			onPraiseResult(request, response);
			break;
		case 1110: // delete topic
			onDeleteTopicResult(response);
			break;
		case 1112: // new comment / reply
			handleCommentResponse(response);
			break;
		case 1103: // vote
			handleCreateTopicVoteResponse(response);
			break;
		case 1118: // delete comment
			onCommentDeleted(request, response);
			break;
		}
	}

	private void handleCreateTopicVoteResponse(String response) {
		dismissDialog();
		Gson gson = new Gson();
		VoteResultResponse data = gson.fromJson(response,
				VoteResultResponse.class);
		// Replacing the vote list and marking the user as voted makes bindTopicDetail switch from
		// the clickable options to the result bars.
		topicContent.setTopicVotes(data.getResult());
		topicContent.setIsVote("1");
		bindTopicDetail();
	}

	private void onCommentDeleted(ApiRequest request, String response) {
		dismissDialog();
		// deleteComment put the comment on the request as its data, so the same object can be
		// removed from the adapter.
		TopicComment comment = (TopicComment) request.getData();
		commentAdapter.removeComment(comment);
		commentAdapter.notifyDataSetChanged();
		updateCommentCount();
		setEmptyTipsVisibility(commentAdapter.getCount() == 0 ? View.VISIBLE
				: View.GONE);
		// Stored back on the model so the caller receives the new count through finishWithResult.
		topicContent.setCommentNum(commentAdapter.getCount());
		Gson gson = new Gson();
		LLDataResponseBase data = gson.fromJson(response, LLDataResponseBase.class);
		showToast(data.getMessage());
	}

	private void handleCommentResponse(String response) {
		dismissDialog();
		Gson gson = new Gson();
		CommentResponse data = gson.fromJson(response, CommentResponse.class);
		CommentResult result = data.getResult();
		// The input and the reply target are reset before the result is checked, so a reply
		// without a result still leaves the box cleared.
		mEtComment.setText("");
		replyComment = null;
		mEtComment.setHint(R.string.hint_add_comment);
		if (result != null) {
			TopicComment topicComment = result.getTopicComment();
			int commentNum = result.getCount();
			setEmptyTipsVisibility(commentNum == 0 ? View.VISIBLE : View.GONE);
			// The server count is stored first and later overwritten with the adapter count after
			// the refresh. The count label always comes from the adapter list.
			topicContent.setCommentNum(commentNum);
			// The new comment is appended to the model list, which refreshComments then hands to
			// the adapter.
			topicContent.getTopicComments().add(topicComment);
			updateCommentCount();
			refreshComments();
			topicContent.setCommentNum(commentAdapter.getCount());
		}
		// Posted so that the scroll runs after the list has laid out the new row.
		mLvDetail.post(new ScrollToBottomTask(this));
	}

	@OnClick(R.id.tv_send)
	public void toSendComment() {
		// Cleared so that scrolling after the send does not reset the input in onScrollChanged
		// until the user touches the scroll view again.
		scrollTouched = false;
		LLUtils.trackEvent(this, "Event_SNSDetail_Comment");
		if (LLUtils.checkLoginAndVip(this)) {
			return;
		}
		submitComment();
	}

	private void submitComment() {
		hideKeyboard();
		String txt = mEtComment.getText().toString();
		// Empty text, or text longer than 200 characters, stops here with a toast. 200 characters
		// pass and 201 do not.
		if (TextUtils.isEmpty(txt)) {
			showToast(getString(R.string.tips_empty_comments));
			return;
		}
		if (txt.length() > 200) {
			showToast(getString(R.string.toast_content_too_long));
			return;
		}
		showLoadingDialog();
		List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
		StringBuilder reqUrlBuilder = new StringBuilder("https://app-server.example:8443/consumer/");
		paras.add(new BasicNameValuePair("topicId", topicId));
		paras.add(new BasicNameValuePair("content", txt));
		// replyComment picks the path. When it is null a comment is created; otherwise a reply is
		// created, carrying the target comment id. Both replies arrive as request 1112.
		if (replyComment == null) {
			reqUrlBuilder.append("topicComment/createTopicComment");
		} else {
			reqUrlBuilder.append("topicComment/createTopicCommentReply");
			paras.add(new BasicNameValuePair("replyCommentId", replyComment
					.getTopicCommentId()));
		}
		sendRequest(1112, reqUrlBuilder.toString(), paras);
	}

	private void onDeleteTopicResult(String response) {
		dismissDialog();
		Gson gson = new Gson();
		LLDataResponseBase data = gson.fromJson(response, LLDataResponseBase.class);
		showToast(data.getMessage());
		// true sets topicDel in the result, telling the caller that the topic is gone.
		finishWithResult(true);
	}

	private void onPraiseResult(ApiRequest request, String response) {
		dismissDialog();
		Gson gson = new Gson();
		CommonIntegerResponse data = gson.fromJson(response,
				CommonIntegerResponse.class);
		int result = data.getResult();
		// The request data is the praise TextView passed in togglePraise. Its selected state flips
		// only here, after the server has answered.
		TextView clickedBtn = (TextView) request.getData();
		clickedBtn.setText(String.valueOf(result));
		clickedBtn.setSelected(!clickedBtn.isSelected());
		LLUserData mUser = LLUserDataEngine.getInstance().getUser();
		// For example, with 5 praises and none from this user, the reply gives 6, the view becomes
		// selected, and the user is inserted first in praiseUsers.
		if (clickedBtn.isSelected()) {
			topicContent.setPraiseNum(result);
			topicContent.setIsPraise("1");
			PraiseUser praiseUser = new PraiseUser();
			praiseUser.setPraiseUserAvatar(mUser.getAvatar());
			praiseUser.setPraiseUserId(mUser.getUserId());
			topicContent.getPraiseUsers().add(0, praiseUser);
		} else {
			topicContent.setPraiseNum(result);
			topicContent.setIsPraise("0");
			ArrayList<PraiseUser> praiseUserList = topicContent
					.getPraiseUsers();
			// With no list there is nothing to remove, but the avatar row is still re-bound.
			if (praiseUserList == null || praiseUserList.isEmpty()) {
				bindPraisedUsers();
				return;
			}
			for (Iterator<PraiseUser> iterator = praiseUserList.iterator(); iterator
					.hasNext();) {
				PraiseUser praiseUser = iterator.next();
				// Removes only the first entry that carries the current user's id.
				if (mUser.getUserId().equals(praiseUser.getPraiseUserId())) {
					iterator.remove();
					break;
				}
			}
		}
		bindPraisedUsers();
	}

	private void onDetailLoaded(String response) {
		showContent();
		Gson gson = new Gson();
		TopicDetailResponse data = gson.fromJson(response,
				TopicDetailResponse.class);
		// The parsed result replaces the model whole. The community name is not part of the reply,
		// so it is set again from the intent.
		topicContent = data.getResult();
		topicContent.setFromCommunityName(getIntent().getStringExtra("commonObj"));
		// Comments go into the adapter before bindTopicDetail, because updateCommentCount reads
		// the adapter count.
		refreshComments();
		bindTopicDetail();
	}

	private void refreshComments() {
		ArrayList<TopicComment> commentList = topicContent.getTopicComments();
		// A null or empty list shows the empty tips, and the adapter still receives the list
		// unchanged.
		if (commentList != null && !commentList.isEmpty()) {
			setEmptyTipsVisibility(View.GONE);
		} else {
			setEmptyTipsVisibility(View.VISIBLE);
		}
		commentAdapter.setComments(commentList);
		commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		finishWithResult(false);
	}

	@Override
	protected void closeActivity() {
		finishWithResult(false);
	}

	private void finishWithResult(boolean isTopicDeleted) {
		// Before the detail has loaded there is no result to return, and the activity just
		// finishes.
		if (topicContent != null) {
			Intent intent = new Intent();
			intent.putExtra("circleDetail", topicContent);
			intent.putExtra("topicDel", isTopicDeleted);
			setResult(Activity.RESULT_OK, intent);
		}
		finish();
	}

	@Override
	protected void onRequestError(ApiRequest request, String code, String msg,
			String rawData) {
		super.onRequestError(request, code, msg, rawData);
		switch (request.getRequestId()) {
		// A detail failure shows the failed-load state. Every other id only dismisses the progress
		// dialog and shows the message.
		case 1107:
			showLoadFailed();
			showToast(msg);
			break;
		case 1104:
			dismissDialog();
			showToast(msg);
			break;
		case 1112:
			dismissDialog();
			showToast(msg);
			break;
		case 1118:
			dismissDialog();
			showToast(msg);
			break;
		case 1110:
			dismissDialog();
			showToast(msg);
			break;
		case 1103:
			dismissDialog();
			showToast(msg);
			break;
		}
	}

	// OnItemClickListener
	@Override
	public void onItemClick(AdapterView<?> parent, View clicked, int position,
			long id) {
		// Positions 0 to headerCount-1 belong to header views. With one header, position 0 is
		// ignored.
		if (position <= mLvDetail.getHeaderViewsCount() - 1) {
			return;
		}
		if (LLUtils.checkLoginAndVip(this)) {
			return;
		}
		// Rows carry their TopicComment under item_tag, and rows without one are ignored.
		Object data = clicked.getTag(R.id.item_tag);
		if (data == null || !(data instanceof TopicComment)) {
			return;
		}
		TopicComment topicComment = (TopicComment) data;
		// Tapping your own comment offers deletion. Tapping someone else's makes it the reply
		// target, remembers the row and opens the keyboard with a reply hint.
		if (LLUserDataEngine.getInstance().getUser().getUserId()
				.equals(topicComment.getUserId())) {
			showDeleteCommentDialog(topicComment);
		} else {
			replyComment = topicComment;
			pendingPosition = position;
			scrollTouched = false;
			showKeyboardDelayed(mEtComment);
			mEtComment.setHint(getString(R.string.hint_reply_sb,
					topicComment.getUserName()));
		}
		// enabled and scrollToPosition come from the base class, and they bring the tapped row
		// into place.
		if(enabled){
			scrollToPosition(position);
		}
	}

	private void showDeleteCommentDialog(TopicComment topicComment) {
		new DialogBottomTip(this, getString(R.string.btn_del_comments),
				new DeleteCommentListener(this, topicComment)).show();
	}

	void deleteComment(TopicComment comment) {
		showLoadingDialog();
		List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
		paras.add(new BasicNameValuePair("topicCommentId", comment
				.getTopicCommentId()));
		// The comment travels on request 1118 so that onCommentDeleted can remove it from the
		// adapter.
		sendRequest(new ApiRequest(1118, comment),
				"https://app-server.example:8443/consumer/topicComment/deleteTopicComment", paras);
	}

	@OnClick(R.id.tv_to_praise)
	public void toPraise(TextView clicked) {
		if (LLUtils.checkLoginAndVip(this)) {
			return;
		}
		togglePraise(clicked);
	}

	private void togglePraise(TextView clicked) {
		showLoadingDialog();
		StringBuilder reqUrlBuilder = new StringBuilder("https://app-server.example:8443/consumer/");
		// The selected state of the button mirrors whether the user has praised, so selected means
		// cancel. The clicked view travels on request 1104.
		boolean isPraise = clicked.isSelected();
		String method = isPraise ? "topicPraise/cancelTopicPraise" : "topicPraise/createTopicPraise";
		reqUrlBuilder.append(method);
		List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
		paras.add(new BasicNameValuePair("topicId", topicId));
		sendRequest(new ApiRequest(1104, clicked), reqUrlBuilder.toString(), paras);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_vote_1:
		case R.id.tv_vote_2:
		case R.id.tv_vote_3:
		case R.id.tv_vote_4:
		case R.id.tv_vote_5:
		case R.id.tv_vote_6:
			if (LLUtils.checkLoginAndVip(this)) {
				return;
			}
			// tag_view holds the TopicVote set in bindVoteItems.
			TopicVote option = (TopicVote) view.getTag(R.id.tag_view);
			submitVote(option);
			break;
		case R.id.iv_0_0:
		case R.id.iv_0_1:
		case R.id.iv_0_2:
		case R.id.iv_1_0:
		case R.id.iv_1_1:
		case R.id.iv_1_2: {
			// img_key holds the full list of image URLs, and tag_view holds the slot index set in
			// bindOnePic or bindMultiPic.
			ArrayList<String> originalImages = (ArrayList<String>) view
					.getTag(R.id.img_key);
			int currentImagePosition = (Integer) view.getTag(R.id.tag_view);
			Intent intent = new Intent(this, ActivityImageScanner.class);
			intent.putExtra("originalImages", originalImages);
			// With exactly four images the grid leaves slot 2 empty and puts images 2 and 3 in
			// slots 3 and 4. Slot indexes above 2 therefore shift down by one: slot 3 opens image
			// 2 and slot 4 opens image 3.
			currentImagePosition = originalImages.size() == 4 && currentImagePosition > 2 ? (currentImagePosition - 1)
					: currentImagePosition;
			intent.putExtra("currentImagePosition", currentImagePosition);
			startActivity(intent);
			overridePendingTransition(R.anim.scale_enter, R.anim.anim_still);
		}
			break;
		}
	}

	private void submitVote(TopicVote option) {
		showLoadingDialog();
		List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
		// The option's voteItemId is the only parameter. The reply (1103) carries the updated vote
		// list.
		paras.add(new BasicNameValuePair("topicVoteId", String
				.valueOf(option.getVoteItemId())));
		sendRequest(
				1103, "https://app-server.example:8443/consumer/topicVote/createTopicVote",
				paras);
	}

	private void initCopyPopup() {
		copyPopup = new PopupWindow(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View popupContentView = inflater
				.inflate(R.layout.item_copy_layout, null);
		copyPopup.setContentView(popupContentView);
		TextView tvCopy = (TextView) popupContentView.findViewById(R.id.tv_copy);
		popupContentView.setOnTouchListener(new DismissPopupTouchListener(this));
		tvCopy.setOnClickListener(new CopyContentClickListener(this));
		copyPopup.setOutsideTouchable(true);
		// The width is fixed from padding_145, and the height follows the content.
		copyPopup.setWidth(getResources().getDimensionPixelOffset(
				R.dimen.padding_145));
		copyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		copyPopup.setBackgroundDrawable(null);
	}

	@OnClick({R.id.ll_praised_wrapper, R.id.iv_praised_arrow})
	public void toViewPraised() {
		if (LLUtils.checkLoginAndVip(this)) {
			return;
		}
		Intent intent = new Intent(this, ActivityPraisedRecords.class);
		// The praised-records screen gets only topicId.
		intent.putExtra("topicId", topicId);
		startActivity(intent);
		
	}
	@OnLongClick(R.id.expandable_text)
	boolean toCopy(View anchor) {
		// The text is tinted while the popup is open. The dismiss listener set below receives the
		// anchor.
		anchor.setBackgroundResource(R.color.half_trans);
		int[] loc = new int[2];
		tvContent.getLocationOnScreen(loc);

		// x is half the screen width minus height_82. y is the text's top on screen minus
		// padding_100, which places the popup above the text.
		copyPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, LLUtils.getScreenWidth(this) / 2
				- getResources().getDimensionPixelOffset(R.dimen.height_82),
				loc[1] - getResources().getDimensionPixelOffset(R.dimen.padding_100));
		copyPopup.setOnDismissListener(new PopupDismissBackgroundListener(this, anchor));
		// Returning true consumes the long press, so no click follows it.
		return true;
	}

	@OnClick(R.id.rl_publish_info_wrapper)
	public void toUserInfo() {
		if (LLUtils.checkLoginAndVip(this)) {
			return;
		}
		TopicUserEntity userEntity = topicContent.getTopicUserEntity();
		ActivityFriendsInfo.start(this, String.valueOf(userEntity.getUserId()), userEntity.getUserType());
	}

	public void setEmptyTipsVisibility(int visibility) {
		tvEmptyTips.setVisibility(visibility);
	}

    public void bindTopicDetail() {
		// The header parts are bound first. updateCommentCount reads the adapter, so the comments
		// should already be set.
		bindTopicUser();
        renderContent();
		bindPraise();
        updateCommentCount();
		ArrayList<String> imgs = topicContent.getTopicShrinkImages();
		//vote
        if ("VOTE".equals(topicContent.getTopicType())) {
            // A vote counts as completed once it has ended or the user has voted. Completed votes
            // show result bars and open ones show clickable options. In both cases no images, one
            // image or several images each pick their own stub layout.
            boolean completed = "1".equals(topicContent.getTopicVoteIsEnd())
                    || "1".equals(topicContent.getIsVote());
            if (completed) {
				if(imgs == null || imgs.isEmpty()){
					showVoteResult();
				}else if(imgs.size() == 1){
					showOnePicVoteResult();
				}else{
					showMultiPicVoteResult(imgs);
				}
            } else {
				if(imgs == null || imgs.isEmpty()){
					showVoteItems();
				}else if(imgs.size() == 1){
					showOnePicVoteItems();
				}else{
					showMultiPicVoteItems(imgs);
				}
            }
        } else {
            // For plain posts a null list stops here, and an empty list shows no image block.
            if (imgs == null) {
                return;
            }
			//post
            if (imgs.size() == 1) {
                showOnePic();
            } else if (imgs.size() > 1) {
				showMultiPic(imgs);
            }
        }
    }

    private void renderContent() {
        EmojiHelper.setTextWithEmoji(tvContent, topicContent.getTopicContent(), this);
    }

    private void showMultiPicVoteResult(ArrayList<String> multiPicUrls) {
        // Switching to results hides the options layout of the same picture variant.
        if (voteItemsMultiPicView != null) {
			voteItemsMultiPicView.setVisibility(View.GONE);
		}
        if (voteResultMultiPicView == null) {
			voteResultMultiPicView = ((ViewStub) findViewById(R.id.vs_vote_result_multi_pic)).inflate();
		}
	    bindMultiPic(multiPicUrls, voteResultMultiPicView);
		bindVoteResultViews(voteResultMultiPicView);
    }

    private void showMultiPicVoteItems(ArrayList<String> multiPicUrls) {
        if (voteItemsMultiPicView == null) {
			voteItemsMultiPicView = ((ViewStub) findViewById(R.id.vs_vote_items_multi_pic)).inflate();
		}
	    bindMultiPic(multiPicUrls, voteItemsMultiPicView);
	    bindVoteItems(voteItemsMultiPicView);
    }

    private void bindTopicUser() {
	    TopicUserEntity topicUserEntity = topicContent.getTopicUserEntity();
	    String avatar = topicUserEntity.getUserAvatar();
	    imageLoader.displayImage(avatar, civAvatar, R.drawable.icon_userheader_view);
	    tvName.setText(topicUserEntity.getUserName());
	    tvCompany.setText(topicUserEntity.getCompanyName());
	    tvTime.setText(LLUtils.formatTimeAgo(this, topicContent.getCreateTime()));
    }

    private void bindPraise() {
        tvPraise.setText(String.valueOf(topicContent.getPraiseNum()));
        tvPraise.setSelected("1".equals(topicContent.getIsPraise()));
	    bindPraisedUsers();
    }

    public void updateCommentCount() {
	    // The count comes from the adapter, not from the model's comment number.
	    tvCommentsCount.setText(getString(R.string.txt_comment_label) + commentAdapter.getCount());
    }

	private void bindPraisedUsers() {
		// Cleared first so that repeated binds do not stack avatars.
		llPraisedWrapper.removeAllViews();
		ArrayList<PraiseUser> praisedUsers = topicContent.getPraiseUsers();
		int size =  getResources().getDimensionPixelOffset(R.dimen.padding_50);
		LinearLayout.LayoutParams layoutParams =
				new LinearLayout.LayoutParams(
						size,
						size);
		layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.padding_10);
		if (praisedUsers == null || praisedUsers.isEmpty()) {
			return;
		}
		// At most six avatars are shown. With ten praisers only the first six in list order
		// appear, and a local praise puts the current user first.
		int num = Math.min(praisedUsers.size(), 6);
		for (int i = 0; i < num; i++) {
			PraiseUser praisedUser = praisedUsers.get(i);
			CircleImageView civ = new CircleImageView(this);
			// Each avatar is tagged with the id of the user who praised.
			civ.setTag(praisedUser.getPraiseUserId());
			imageLoader.displayImage(
					praisedUser.getPraiseUserAvatar(),
					civ,
					R.drawable.icon_userheader_view);
			llPraisedWrapper.addView(civ, layoutParams);
		}
	}

	private void showVoteResult() {
		if (voteItemsView != null) {
			voteItemsView.setVisibility(View.GONE);
		}
	    if(voteResultView == null) {
		    voteResultView = ((ViewStub) findViewById(R.id.vs_vote_result)).inflate();
	    }
		bindVoteResultViews(voteResultView);
    }

	private void bindVoteResultViews(View rootView) {
		TextView option1 = (TextView) rootView.findViewById(R.id.tv_vote_result_1);
		TextView option1p = (TextView) rootView.findViewById(R.id.tv_vote_result_1_count);
		TextView option2 = (TextView) rootView.findViewById(R.id.tv_vote_result_2);
		TextView option2p = (TextView) rootView.findViewById(R.id.tv_vote_result_2_count);
		TextView option3 = (TextView) rootView.findViewById(R.id.tv_vote_result_3);
		TextView option3p = (TextView) rootView.findViewById(R.id.tv_vote_result_3_count);
		TextView option4 = (TextView) rootView.findViewById(R.id.tv_vote_result_4);
		TextView option4p = (TextView) rootView.findViewById(R.id.tv_vote_result_4_count);
		TextView option5 = (TextView) rootView.findViewById(R.id.tv_vote_result_5);
		TextView option5p = (TextView) rootView.findViewById(R.id.tv_vote_result_5_count);
		TextView option6 = (TextView) rootView.findViewById(R.id.tv_vote_result_6);
		TextView option6p = (TextView) rootView.findViewById(R.id.tv_vote_result_6_count);
		RelativeLayout voteOption1Wrapper =
				(RelativeLayout) rootView.findViewById(R.id.rl_vote_result_1_wrapper);
		RelativeLayout voteOption2Wrapper =
				(RelativeLayout) rootView.findViewById(R.id.rl_vote_result_2_wrapper);
		RelativeLayout voteOption3Wrapper =
				(RelativeLayout) rootView.findViewById(R.id.rl_vote_result_3_wrapper);
		RelativeLayout voteOption4Wrapper =
				(RelativeLayout) rootView.findViewById(R.id.rl_vote_result_4_wrapper);
		RelativeLayout voteOption5Wrapper =
				(RelativeLayout) rootView.findViewById(R.id.rl_vote_result_5_wrapper);
		RelativeLayout voteOption6Wrapper =
				(RelativeLayout) rootView.findViewById(R.id.rl_vote_result_6_wrapper);

		List<RelativeLayout> optionViewWrappers = new ArrayList<RelativeLayout>();
		optionViewWrappers.add(voteOption1Wrapper);
		optionViewWrappers.add(voteOption2Wrapper);
		optionViewWrappers.add(voteOption3Wrapper);
		optionViewWrappers.add(voteOption4Wrapper);
		optionViewWrappers.add(voteOption5Wrapper);
		optionViewWrappers.add(voteOption6Wrapper);

		List<TextView> optionViews = new ArrayList<TextView>();
		optionViews.add(option1);
		optionViews.add(option2);
		optionViews.add(option3);
		optionViews.add(option4);
		optionViews.add(option5);
		optionViews.add(option6);

		List<TextView> optionpViews = new ArrayList<TextView>();
		optionpViews.add(option1p);
		optionpViews.add(option2p);
		optionpViews.add(option3p);
		optionpViews.add(option4p);
		optionpViews.add(option5p);
		optionpViews.add(option6p);

		ArrayList<TopicVote> options = topicContent.getTopicVotes();

		// The highest vote count. It stays 0 when there are no options or every count is zero.
		int max = 0;
		if (options != null) {
			for (int i = 0; i < options.size(); i++) {
				int vni = options.get(i).getVoteNum();
				if (max < vni) {
					max = vni;
				}
			}
		}

		for (int i = 0; i < optionViewWrappers.size(); i++) {
			// There are six fixed slots. Slots past the list size, or all slots when the list is
			// null, are hidden.
			boolean show = options != null
					&& (i <= options.size() - 1);
			optionViewWrappers.get(i).setVisibility(
					show ? View.VISIBLE : View.GONE);
			if (show) {
				TopicVote vote = options.get(i);
				optionViews.get(i).setText(vote.getName());
				int vn = vote.getVoteNum();
				optionpViews.get(i).setText(vn + getString(R.string.txt_vote_unit));
				// Every option tied at max gets the full 0.8 bar. Others get vn*0.8/max, so 5
				// votes against a max of 10 gives 0.4. A zero count or a max of 0 sets no bar.
				if (max != 0) {
					if (max == vn) {
						optionViews.get(i).setBackgroundDrawable(new ColorBarDrawable(0xffffe100, 0.8f));
					} else {
						float w = vn * 0.8f / max;
						if (w != 0.0f) {
							optionViews.get(i).setBackgroundDrawable(
									new ColorBarDrawable(0xfff3f3f3,w));
						}
					}
				}
			}
		}
	}

	private void showVoteItems() {
		if (voteItemsView == null) {
			voteItemsView = ((ViewStub) findViewById(R.id.vs_vote_items)).inflate();
		}
		bindVoteItems(voteItemsView);
	}

	private void bindVoteItems(View rootView) {
		ArrayList<TopicVote> voteItems = topicContent.getTopicVotes();
		TextView optionView1 = (TextView) rootView.findViewById(R.id.tv_vote_1);
		TextView optionView2 = (TextView) rootView.findViewById(R.id.tv_vote_2);
		TextView optionView3 = (TextView) rootView.findViewById(R.id.tv_vote_3);
		TextView optionView4 = (TextView) rootView.findViewById(R.id.tv_vote_4);
		TextView optionView5 = (TextView) rootView.findViewById(R.id.tv_vote_5);
		TextView optionView6 = (TextView) rootView.findViewById(R.id.tv_vote_6);
		List<TextView> optionViews = new ArrayList<TextView>();
		optionViews.add(optionView1);
		optionViews.add(optionView2);
		optionViews.add(optionView3);
		optionViews.add(optionView4);
		optionViews.add(optionView5);
		optionViews.add(optionView6);
		for (int i = 0; i < optionViews.size(); i++) {
			boolean show = voteItems != null
					&& (i <= voteItems.size() - 1);
			TextView voteView = optionViews.get(i);
			// Every option view routes clicks to onClick, which looks up the option from the tag.
			voteView.setOnClickListener(this);
			voteView.setVisibility(show ? View.VISIBLE : View.GONE);
			if (show) {
				TextView option = voteView;
				// tag_view carries the option that submitVote reads. bindVoteItem also sets the
				// untyped tag.
				option.setTag(R.id.tag_view, voteItems.get(i));
				bindVoteItem(option, voteItems, i);
			}
		}
	}

	private void showOnePicVoteResult() {
		if (voteItemsOnePicView != null) {
			voteItemsOnePicView.setVisibility(View.GONE);
		}
		if (voteResultOnePicView == null) {
			voteResultOnePicView = ((ViewStub) findViewById(R.id.vs_vote_result_one_pic)).inflate();
		}
		bindOnePic(voteResultOnePicView);
		bindVoteResultViews(voteResultOnePicView);
	}

	private void showOnePicVoteItems() {
		if (voteItemsOnePicView == null) {
			voteItemsOnePicView = ((ViewStub) findViewById(R.id.vs_vote_items_one_pic)).inflate();
		}
		bindOnePic(voteItemsOnePicView);
		bindVoteItems(voteItemsOnePicView);
	}

	private void showOnePic() {
		if(onePicView == null){
			onePicView = ((ViewStub) findViewById(R.id.vs_one_pic)).inflate();
		}
		bindOnePic(onePicView);
	}

	private void bindOnePic(View rootView) {
		ImageView img0 = (ImageView) rootView.findViewById(R.id.iv_0_0);
		img0.setOnClickListener(this);
		// Expects at least one image, and it is reached only when the list has exactly one entry.
		img0.setTag(R.id.img_key, topicContent.getTopicShrinkImages());
		img0.setTag(R.id.tag_view, 0);
		imageLoader.displayImage(
				topicContent.getTopicShrinkImages().get(0),
				img0,
				R.drawable.ic_default_stub);
	}

	private void bindVoteItem(TextView option,
							  ArrayList<TopicVote> voteItems, int position) {
		option.setVisibility(View.VISIBLE);
		option.setText(voteItems.get(position).getName());
		option.setTag(voteItems.get(position));
	}
	private void showMultiPic(ArrayList<String> multiPicUrls) {
		if(multiPicView == null) {
			multiPicView = ((ViewStub) findViewById(R.id.vs_multi_pic)).inflate();
		}
		bindMultiPic(multiPicUrls, multiPicView);
	}

	private class PraiseCountReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only broadcasts for this topic id replace the model, and others are ignored.
			if ("com.braratra.creater.smartoffice.tenant.ACTION_PRAISE_COUNT".equals(intent.getAction())) {
				TopicContent parcelable = (TopicContent) intent.getSerializableExtra(
						"topicContent");
				if(topicId.equals(parcelable.getTopicId())){
					// The broadcast copy replaces topicContent whole and is re-bound like a fresh
					// load, with the community name applied again.
					topicContent = parcelable;
					topicContent.setFromCommunityName(getIntent().getStringExtra("commonObj"));
					bindTopicDetail();
				}
			}

		}

	}

	/**
	 * Lays out up to six images in two rows of three slots. Slot i shows image i, except in the
	 * four-image case.
	 */
	private void bindMultiPic(ArrayList<String> multiPicUrls,View rootView) {
		LinearLayout llImgs2Wrapper = (LinearLayout) rootView.findViewById(R.id.ll_imgs2_wrapper);
		ImageView img00 = (ImageView) rootView.findViewById(R.id.iv_0_0);
		ImageView img01 = (ImageView) rootView.findViewById(R.id.iv_0_1);
		ImageView img02 = (ImageView) rootView.findViewById(R.id.iv_0_2);
		ImageView img10 = (ImageView) rootView.findViewById(R.id.iv_1_0);
		ImageView img11 = (ImageView) rootView.findViewById(R.id.iv_1_1);
		ImageView img12 = (ImageView) rootView.findViewById(R.id.iv_1_2);
		List<ImageView> images = new ArrayList<ImageView>();
		images.add(img00);
		images.add(img01);
		images.add(img02);
		images.add(img10);
		images.add(img11);
		images.add(img12);
		int size = multiPicUrls.size();
		// Slots 2 to 5 start invisible, keeping their space, and become visible only when they get
		// an image.
		img02.setVisibility(View.INVISIBLE);
		img10.setVisibility(View.INVISIBLE);
		img11.setVisibility(View.INVISIBLE);
		img12.setVisibility(View.INVISIBLE);
		llImgs2Wrapper.setVisibility(View.GONE);//第二行初始时不显示
		topicContent.getTopicShrinkImages();
		for (int i = 0; i < images.size(); i++) {
			boolean show = multiPicUrls != null
					&& (i <= multiPicUrls.size() - 1);
			// The second row is visible only for four or more images.
			llImgs2Wrapper.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
			// Every slot gets the click listener and tags, including hidden slots.
			images.get(i).setOnClickListener(this);
			images.get(i).setTag(R.id.img_key, multiPicUrls);
			images.get(i).setTag(R.id.tag_view, i);
			if (size == 4) {
				//4张图时特殊排列
				if (i == 2) {
					// With four images, image 2 goes to slot 3 and image 3 to slot 4. Images 0 and
					// 1 stay in slots 0 and 1, which gives a 2×2 grid with slots 2 and 5 empty.
					images.get(3).setVisibility(View.VISIBLE);
					imageLoader.displayImage(
							multiPicUrls.get(i),
							images.get(3),
							R.drawable.ic_default_stub);
				} else if (i == 3) {
					images.get(4).setVisibility(View.VISIBLE);
					imageLoader.displayImage(
							multiPicUrls.get(i),
							images.get(4),
							R.drawable.ic_default_stub);
				} else if (show) {
					images.get(i).setVisibility(show ? View.VISIBLE : View.GONE);
					imageLoader.displayImage(
							multiPicUrls.get(i),
							images.get(i),
							R.drawable.ic_default_stub);
				}

				//普通方式排列
			} else if (show) {
				// Other counts fill the slots in order. With more than six images only the first
				// six appear.
				images.get(i).setVisibility(show ? View.VISIBLE : View.GONE);
				imageLoader.displayImage(
						multiPicUrls.get(i),
						images.get(i),
						R.drawable.ic_default_stub);
			}

		}
	}
}
