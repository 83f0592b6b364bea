/*
 * Collects a feedback message tied to a chosen space and submits it as request 1011. The space
 * comes back from ActivitySelectSpace through onActivityResult and is kept in spaceId. Submitting
 * checks that a space and non-empty text are present, shows a loading dialog and sends both
 * values. A successful reply shows the server message and closes the screen. An error shows the
 * message and the screen stays open. The hot line view displays the service phone number and dials
 * it when tapped.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.ActivitySelectSpace;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.SpaceSelect;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityAdviceAndGiveBack extends LLActivityBase 
{
	@Bind(R.id.et_advice_content) EditText mEtContent;
	@Bind(R.id.tv_select_space) TextView mTvSpace;
	@Bind(R.id.tv_hot_line) TextView mTvHotLine;

	/**
	 * Null until a space is picked. requestCreateSuggest refuses to send while it is empty.
	 */
	private String spaceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice_and_give_back_layout);

		initViews();
	}
	
	private void initViews()
	{

		setTitleText(getString(R.string.txt_mine_advice_and_giveback));
		this.setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
		this.setTranslucentStatusBar();
		
		String serviceTel = LLUserDataEngine.getInstance().getMyServicePhone();
		if(!TextUtils.isEmpty(serviceTel))
		{
			// Numbers of six or more characters are split into 3, middle and 3 characters:
			// 0123456789 becomes 012-3456-789, and exactly six gives an empty middle, so 123456
			// becomes 123--456. Shorter numbers are shown unchanged.
			int len = serviceTel.length();
			if(len >= 6)
				mTvHotLine.setText(serviceTel.substring(0, 3) + "-" + serviceTel.substring(3, len - 3) + "-" + serviceTel.substring(len - 3, len));
			else
				mTvHotLine.setText(serviceTel);
		}
	}

	@OnClick({R.id.tv_hot_line, R.id.tv_submit})
    void onFeedback(View v)
    {
        switch (v.getId())
        {

            case R.id.tv_hot_line:
				// Dials the unformatted number read again from the engine, not the dashed text
				// shown on screen.
				String serviceTel = LLUserDataEngine.getInstance().getMyServicePhone();
				if (!TextUtils.isEmpty(serviceTel)) {
					LLUtils.callPhone(this, serviceTel);
				}
                break;
            case R.id.tv_submit:
            	requestCreateSuggest();
                break;
        }
    }

	private void requestCreateSuggest() 
	{
		// The space is checked first, so with neither value set only the space toast appears.
		if(TextUtils.isEmpty(spaceId))
		{
			showToast(getString(R.string.toast_feedback_space));
			return;
		}
		
		// The text is not trimmed, so content made only of whitespace passes the check.
		String content = mEtContent.getText().toString();
		if(TextUtils.isEmpty(content))
		{
			showToast(getString(R.string.txt_feedback_empty_warning));
			return;
		}
		
		showLoadingDialog();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("spaceId", spaceId));
		params.add(new BasicNameValuePair("content", content));

		sendRequest(1011, "https://member.office.example:8443/consumer/suggest/create", params);
	}

	@OnClick(R.id.tv_select_space)
	void onSpace()
	{
		Intent intent = new Intent(this, ActivitySelectSpace.class);
		// 0x6d is the request code that onActivityResult matches to recognise this reply.
		startActivityForResult(intent, 0x6d);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or missing data leaves the previous selection in place.
		if (resultCode != Activity.RESULT_OK || data == null)
			return;
		switch (requestCode) 
		{
			case 0x6d:
				onSpacePicked(data);
				break;
		}
	}
	
	private void onSpacePicked(Intent data) 
	{
		// Expects a SpaceSelect stored under "clickItem". Its name is shown, and its id is kept
		// for the submission.
		SpaceSelect clickItem = (SpaceSelect) data.getSerializableExtra("clickItem");
		mTvSpace.setText(clickItem.getName());
		this.spaceId = clickItem.getSpaceId();
	}

	@Override
	protected void onRequestSuccess(ApiRequest req, String result) 
	{
		super.onRequestSuccess(req, result);
		switch (req.getRequestId()) 
		{
			case 1011:
				handleCreateSuggestResponse(result);
				break;
			default:
				break;
		}
	}

	private void handleCreateSuggestResponse(String result) 
	{
		dismissDialog();

		final Gson gson = new Gson();
		LLDataResponseBase response = gson.fromJson(result, LLDataResponseBase.class);

		String tips = response.getMessage();
		showToast(tips);

		// The screen closes after any successful reply, whatever its message says.
		this.finish();
	}
	
	@Override
	protected void onRequestError(ApiRequest req, String code, String msg, String result) 
	{
		super.onRequestError(req, code, msg, result);
		switch (req.getRequestId()) 
		{
			// On error the dialog closes but the screen stays, keeping the typed content for
			// another try.
			case 1011:
				dismissDialog();
				showToast(msg);
				break;
		}
	}
}
