/*
 * Lets the user rate and review a service request. The request object arrives as a serializable
 * extra, and the title bar's right button submits the text and the star count under request id
 * 1093. A successful reply marks the object as commented and hands it back to the calling screen
 * with RESULT_OK before closing. An empty text box stops the submission with a toast, and a failed
 * call leaves the screen open.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.vo.LLDataResponseBase;
import com.braratra.creater.smartoffice.tenant.data.vo.SvcRequestDetail;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 服务评价
 */
public class ActivityServiceRequestComment extends LLActivityBase{

    @Bind(R.id.et_advice_content)
    EditText mEtContent;
    @Bind(R.id.rb_comment_rating)
    RatingBar mRbStars;

    /**
     * Set from the extra in readExtras and sent back, updated, in the result; submission reads its
     * id, so it must be set by then.
     */
    private SvcRequestDetail svcRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request_comment_layout);
        initViews();
        readExtras();
    }

    private void readExtras() {
        svcRequest = (SvcRequestDetail) getIntent().getSerializableExtra("svcRequestObj");
    }

    private void initViews() {
        setTitleText(getString(R.string.txt_comment));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));

        setRightButtonText(getString(R.string.txt_commit));
        setRightButtonTextColor(getResources().getColor(R.color.deepgray));
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        // initViews labels the right title button as commit, and this override is the only place
        // in this class that starts a submission.
        requestCreateSvcReqComment();
    }

    private void requestCreateSvcReqComment() {
        String content = mEtContent.getText().toString();
        // Empty text, including an untouched box, shows a toast and sends nothing; the loading
        // dialog is never opened on this path.
        if(TextUtils.isEmpty(content)){
            showToast(getString(R.string.txt_empty_comments));
            return;
        }

        showLoadingDialog();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("svcReqId", String.valueOf(svcRequest.getSvcReqId())));
        params.add(new BasicNameValuePair("comment", content));
        // The float rating is truncated to an int, so 3.5 stars is sent as 3.
        params.add(new BasicNameValuePair("point", String.valueOf((int)mRbStars.getRating())));
        sendRequest(1093, "https://api.example:8443/consumer/svcReq/createSvcReqComment", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);

        switch (request.getRequestId()) {
            case 1093:
                handleCreateSvcReqCommentResponse(response);
                break;
        }
    }

    private void handleCreateSvcReqCommentResponse(String response) {
        dismissDialog();
        LLDataResponseBase  commentResponse= new Gson().fromJson(response, LLDataResponseBase.class);
        // The server message is shown as is. The object is then marked commented with "1", and the
        // detail screen only offers the comment button when this flag is "0".
        showToast(commentResponse.getMessage());
        svcRequest.setIsComment("1");
        Intent data = new Intent();
        data.putExtra("svcRequestObj", svcRequest);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String message, String errorTitle) {
        super.onRequestError(request, errorCode, message, errorTitle);
        switch (request.getRequestId()) {
            case 1093:
                // Only the dialog is closed and the message shown, so the typed comment stays and
                // the user can submit again.
                dismissDialog();
                showToast(message);
                break;
        }
    }
}
