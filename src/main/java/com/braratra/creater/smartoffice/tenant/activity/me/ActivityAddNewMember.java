/*
 * Lets the user look up another user by mobile number and invite them into the agreement named by
 * the "agreementId" extra. The screen switches between three panels (search, not found and found)
 * by toggling their visibility. A search sends request 1066, stores any match in searchedUser and
 * shows the matching panel. An invite sends request 1067 with that user's id and then returns to
 * the search panel whether it succeeds or fails. Replies arrive through onRequestSuccess or
 * onRequestError, which dispatch on the request id. Both exits clear the stack back to
 * ActivityMySpace.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.common.image.ImageLoader;
import com.braratra.creater.smartoffice.tenant.data.vo.LLCommonStringResultResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchUserByMobile;
import com.braratra.creater.smartoffice.tenant.data.vo.SearchUserByMobileResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityAddNewMember extends LLActivityBase 
{

	@Bind(R.id.et_user_mobile) EditText mEtSearchMobile;
	@Bind(R.id.tv_wrong_user_mobile) TextView mTvWrongUserMobile;
	@Bind(R.id.ll_search_user_wrapper) LinearLayout mLlSearchUserWrapper;
	@Bind(R.id.ll_wrong_user_wrapper) LinearLayout mLlWrongUserWrapper;
	@Bind(R.id.ll_invite_user_wrapper) LinearLayout mLlRightUserWrapper;
	@Bind(R.id.iv_tv_current_user_avatar) CircleImageView mCivUserAvatar;
	@Bind(R.id.tv_current_user_name) TextView mTvUserName;
	@Bind(R.id.tv_current_user_mobile) TextView mTvUserMobile;

	/**
	 * Set only when a search returns a non-zero user id. toInvite does nothing while it is null.
	 */
	private SearchUserByMobile searchedUser;
	/**
	 * Null if the starting intent lacks the extra. It is passed on unchanged to the import screen
	 * and the join request.
	 */
	private String agreementId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_member_layout);

		initViews();
		readExtras();
	}

	private void readExtras() 
	{
		agreementId = getIntent().getStringExtra("agreementId");
	}

	private void initViews() 
	{
		this.setTitleText(getString(R.string.title_add_new_member));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		mLlSearchUserWrapper.setVisibility(View.VISIBLE);
		mLlWrongUserWrapper.setVisibility(View.GONE);
		// The screen starts with only the search panel visible.
		mLlRightUserWrapper.setVisibility(View.GONE);
	}

	@OnClick(R.id.tv_import_others)
	public void importOthers()
	{
		Intent intent = new Intent(ActivityAddNewMember.this, ActivityImportOtherMember.class);
		intent.putExtra("agreementId", agreementId);
		startActivity(intent);
	}
	
	@OnClick(R.id.btn_submit_mobile)
	public void toSearchMobile()
	{
		requestAvailableUser();
	}

	@OnClick(R.id.tv_not_current_user)
	public void toIKnowWrongUser()
	{
		// Same reset as toTryOtherUsers: the search panel is shown and the number cleared, but
		// searchedUser is not cleared.
		mLlSearchUserWrapper.setVisibility(View.VISIBLE);
		mLlWrongUserWrapper.setVisibility(View.GONE);
		mLlRightUserWrapper.setVisibility(View.GONE);
		mEtSearchMobile.setText("");
	}

	@Override
	protected void closeActivity() {
		// The title back button and the system back key both go through backToFront.
		backToFront();
	}

	@Override
	public void onBackPressed()
	{
		backToFront();
	}

	@OnClick(R.id.btn_i_know_wrong_user)
	public void backToFront() 
	{
		Intent i = new Intent(ActivityAddNewMember.this, ActivityMySpace.class);
		// CLEAR_TOP brings an existing ActivityMySpace forward and removes the activities above
		// it. finish also ends this one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	@OnClick(R.id.tv_try_others)
	public void toTryOtherUsers()
	{
		mLlSearchUserWrapper.setVisibility(View.VISIBLE);
		mLlWrongUserWrapper.setVisibility(View.GONE);
		mLlRightUserWrapper.setVisibility(View.GONE);
		mEtSearchMobile.setText("");
	}
	
	@OnClick(R.id.btn_invite_current_user)
	public void toInvite()
	{
		// Prevents an invite before a successful search, or after an error has cleared the user.
		if(searchedUser == null)
			return;
		requestJoinUser();
	}
	
	private void requestJoinUser()
	{
		showLoadingDialog();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", String.valueOf(searchedUser.getUserId())));
		params.add(new BasicNameValuePair("agreementId", agreementId));

		// 1067 is the id that onRequestSuccess and onRequestError match to route this reply.
		sendRequest(1067, "https://member.office.example:8443/consumer/agreement/joinUser", params);
	}

	private void requestAvailableUser() 
	{
		// The trimmed number is sent, and an empty one is not rejected. The panels later show the
		// untrimmed EditText text.
		String mobileNumber = mEtSearchMobile.getText().toString().trim();
		showLoadingDialog();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobileNumber));

		sendRequest(1066, "https://member.office.example:8443/consumer/user/selectAvailableUser", params);
	}

	@Override
	protected void onRequestSuccess(ApiRequest req, String result) 
	{
		super.onRequestSuccess(req, result);
		switch (req.getRequestId()) {
			case 1066:
				handleAvailableUserResponse(result);
				break;
			case 1067:
				handleJoinUserResponse(result);
				break;
			default:
				break;
		}
	}

	private void handleJoinUserResponse(String result) 
	{
		// On success, the server message is shown and the screen resets to an empty search form.
		// searchedUser keeps its last value.
		dismissDialog();

		final Gson gson = new Gson();
		LLCommonStringResultResponse response = gson.fromJson(result, LLCommonStringResultResponse.class);

		String tips = response.getMessage();
		showToast(tips);
		
		mLlWrongUserWrapper.setVisibility(View.GONE);
		mLlSearchUserWrapper.setVisibility(View.VISIBLE);
		mLlRightUserWrapper.setVisibility(View.GONE);
		mEtSearchMobile.setText("");
	}

	private void handleAvailableUserResponse(String result) 
	{
		dismissDialog();

		final Gson gson = new Gson();
		SearchUserByMobileResponse response = gson.fromJson(result, SearchUserByMobileResponse.class);

		SearchUserByMobile data = response.getResult();
		// A missing result and a user id of 0 both count as not found.
		if (data == null || data.getUserId() == 0L)
		{
			this.searchedUser = null;
			// The not-found panel shows the number as typed.
			mTvWrongUserMobile.setText(mEtSearchMobile.getText().toString());

			mLlWrongUserWrapper.setVisibility(View.VISIBLE);
			mLlSearchUserWrapper.setVisibility(View.GONE);
			mLlRightUserWrapper.setVisibility(View.GONE);
		}
		else
		{
			this.searchedUser = data;
			mLlSearchUserWrapper.setVisibility(View.GONE);
			mLlWrongUserWrapper.setVisibility(View.GONE);
			mLlRightUserWrapper.setVisibility(View.VISIBLE);

			String imageUrl = data.getAvatar();
			// The avatar view is updated only when a URL is present.
			if (!TextUtils.isEmpty(imageUrl))
				ImageLoader.getInstance(ActivityAddNewMember.this).displayImage(imageUrl, mCivUserAvatar, R.drawable.icon_userheader_view);

			mTvUserName.setText(data.getUserName());
			mTvUserMobile.setText(mEtSearchMobile.getText().toString());
		}
	}

	@Override
	protected void onRequestError(ApiRequest req, String code, String msg, String result) {
		super.onRequestError(req, code, msg, result);
		switch (req.getRequestId()) {
			// A failed search only clears searchedUser and leaves the panels as they were. A
			// failed join also returns to the search panel but keeps the typed number.
			case 1066:
				dismissDialog();
				this.showToast(msg);
				this.searchedUser = null;
				break;
			case 1067:
				dismissDialog();
				this.showToast(msg);
				this.searchedUser = null;
				mLlWrongUserWrapper.setVisibility(View.GONE);
				mLlSearchUserWrapper.setVisibility(View.VISIBLE);
				mLlRightUserWrapper.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

}
