/*
 * Shows one feedback message and its reply, fetched by id. onCreate and onReload both call
 * requestFeedBackDetail, which shows the loading state and sends request 1178 with the id taken
 * from the 'commonObj' extra. The response goes through onRequestSuccess to
 * handleFeedBackDetailResponse, which fills the four bound views. A failure shows the load-failed
 * state and the error code as a toast.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.FeedbackDetail;
import com.braratra.creater.smartoffice.tenant.data.vo.FeedbackDetailResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityMsgDetail extends LLActivityBase {

	@Bind(R.id.tv_msg_time)
	TextView mTvMsgTime;
	@Bind(R.id.tv_msg_content)
	TextView mTvMsgContent;
	@Bind(R.id.tv_reply_time)
	TextView mTvReplyTime;
	@Bind(R.id.tv_msg_reply)
	TextView mTvMsgReply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_detail);
        initViews();
		requestFeedBackDetail();
	}

	@Override
	protected void onReload() {
        // Sends the same request again, with the same intent extra, when the base class asks for a
        // reload.
        requestFeedBackDetail();
    }

	private void requestFeedBackDetail() {
		showLoading();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("feedBackId", getIntent()
				.getStringExtra("commonObj")));
		sendRequest(1178, "https://api.office.example:8443/consumer/feedback/getFeedBackDetail", params);
	}

	private void initViews() {
		setTitleText(getString(R.string.txt_msg_detail));
		setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
	}

	@Override
	protected void onRequestSuccess(ApiRequest request, String content) {
		super.onRequestSuccess(request, content);
		switch (request.getRequestId()) {
		case 1178:
			handleFeedBackDetailResponse(content);
			break;
		}
	}

	private void handleFeedBackDetailResponse(String content) {
		// The content state is shown before parsing, so a response without a result leaves the
		// views visible but unfilled.
		showContent();
		FeedbackDetailResponse response = new Gson().fromJson(content,
				FeedbackDetailResponse.class);
		FeedbackDetail detail = response.getResult();
		if (detail == null) {
			return;
		}
		// createTime is formatted down to the second and inserted into the msg_time_format string.
		mTvMsgTime.setText(getString(R.string.msg_time_format,
				LLUtils.formatTime(detail.getCreateTime(),
						"yyyy-MM-dd HH:mm:ss")));
		mTvMsgContent.setText(detail.getMessageContent());
		String replyContent = detail.getReplyContent();
		boolean isReplyEmpty = TextUtils.isEmpty(replyContent);
		// Without a reply, the reply time is hidden and a placeholder is shown. The selected flag
		// lets the reply view's drawable states tell the two cases apart.
		if (isReplyEmpty) {
			mTvReplyTime.setVisibility(View.GONE);
			mTvMsgReply.setText(getString(R.string.txt_no_reply));
			mTvMsgReply.setSelected(false);
		} else {
			mTvReplyTime.setVisibility(View.VISIBLE);
			mTvReplyTime.setText(getString(R.string.txt_reply_time_format,
					LLUtils.formatTime(detail.getReplyTime(),
							"yyyy-MM-dd HH:mm:ss")));
			mTvMsgReply.setText(replyContent);
			mTvMsgReply.setSelected(true);
		}
	}

	@Override
	protected void onRequestError(ApiRequest request, String content,
								  String code, String cmd) {
		super.onRequestError(request, content, code, cmd);
		switch (request.getRequestId()) {
		case 1178:
			showLoadFailed();
			// The toast shows the error code string itself.
			showToast(code);
			break;
		}
	}

}
