/*
 * Event detail screen. onCreate reads the event id and starts two requests, the detail (1221) and
 * the comments (1222); their replies arrive in onRequestSuccess and are told apart by request id.
 * The loaded event gates the join button. Posting a comment (1223) triggers a fresh comment load
 * that carries data, so the view is moved to the comments. scrollTouched is set by touches on the
 * page and cleared by the comment buttons; while it is set, that automatic move is skipped.
 */
package com.braratra.creater.smartoffice.tenant.activity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.AdapterCommentList;
import com.braratra.creater.smartoffice.tenant.base.DialogConfirmYesOrNot;
import com.braratra.creater.smartoffice.tenant.base.LLActivityBase;
import com.braratra.creater.smartoffice.tenant.data.LLUserDataEngine;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivitieResponse;
import com.braratra.creater.smartoffice.tenant.data.vo.AvailableActivity;
import com.braratra.creater.smartoffice.tenant.data.vo.CommentItem;
import com.braratra.creater.smartoffice.tenant.data.vo.CommentListResponse;
import com.braratra.creater.smartoffice.tenant.io.ApiRequest;
import com.braratra.creater.smartoffice.tenant.utils.LLUtils;
import com.braratra.creater.smartoffice.tenant.utils.LoginUtils;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * An event's page ("activityObj" is the event id): its web page, its comments, and signing up. A
 * free event is signed up for with the contact form (ActivityActivitiesContact), a charged or
 * counted one in ActivityToApply; a fan (NORMAL_MEMBER) is offered membership instead. Past events
 * ("activityNotAvailable") can be read but not joined.
 */
public class ActivityActivitiesDetail extends LLActivityBase {

    @Bind(R.id.sv_content)
    ScrollView mScrollView;
    @Bind(R.id.wb_common)
    ContextWebView mWebView;
    @Bind(R.id.lv_comments)
    ListView mLvComments;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    @Bind(R.id.tv_join_activity)
    TextView mTvJoin;

    /**
     * Comes from the "activityObj" extra and is sent as eventId in all three requests.
     */
    private String eventId;
    /**
     * Stays null until request 1221 succeeds with a result; joinActivity does nothing while it is
     * null.
     */
    private AvailableActivity event;
    /**
     * A single list shared with the adapter, cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private final ArrayList<CommentItem> comments = new ArrayList<>();
    private AdapterCommentList commentAdapter;
    /**
     * Set by onScrollTouch and cleared by each comment button press; while it is true, a reloaded
     * comment list does not move the scroll view.
     */
    private boolean scrollTouched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities_detail);
        setTitleText(getString(R.string.title_activity_detail));
        setTitleButtonIcon(getResources().getDrawable(R.drawable.icon_back_nav));
        eventId = getIntent().getStringExtra("activityObj");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setOnTouchListener(new ScrollInterceptTouchListener(this));
        mLvComments.setAdapter(commentAdapter = new AdapterCommentList(this, comments));
        // A past event only loses the join button; its detail and comments still load.
        if (getIntent().getBooleanExtra("activityNotAvailable", false)) {
            mTvJoin.setVisibility(View.GONE);
        }
        loadEvent();
    }

    @Override
    protected void onReload() {
        // A reload repeats both the detail and the comment requests.
        loadEvent();
    }

    private void loadEvent() {
        showLoading();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("eventId", eventId));
        // The detail and comment requests go out back to back; replies may arrive in either order,
        // and each case touches only its own state.
        sendRequest(1221, "https://api.tenant.example:8443/consumer/event/selectEventDetail", params);
        loadComments();
    }

    private void loadComments() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("eventId", eventId));
        sendRequest(1222, "https://api.tenant.example:8443/consumer/event/getEventCommentList", params);
    }

    /**
     * Touching the page stops the scroll view being moved to the comments.
     */
    boolean onScrollTouch() {
        // Returns false so the touch is not consumed and the scroll view still scrolls.
        scrollTouched = true;
        return false;
    }

    @OnClick(R.id.tv_join_activity)
    void joinActivity(View view) {
        if (event == null) {
            return;
        }
        // The guards run in order: no event loaded, then not logged in, then fan membership; only
        // a member past all three reaches a form.
        if (!LoginUtils.isLoggedIn(this)) {
            LLUtils.showVipOrLoginDialog(this);
            return;
        }
        if ("NORMAL_MEMBER".equals(LLUserDataEngine.getInstance().getUser().getVipLevel())) {
            new DialogConfirmYesOrNot(this, getString(R.string.txt_sorry_use), getString(R.string.txt_sorry_use_vip),
                    getString(R.string.txt_to_be_vip), getString(R.string.btn_cancel), 0,
                    new VipIntroDialogListener(this)).show();
            return;
        }
        // isCharge 1 or apply type GOLDDATA selects ActivityToApply; for example, a free event
        // with any other apply type selects ActivityActivitiesContact. The whole event object goes
        // along as activityObj, where this screen itself received only the id.
        Class<?> form = (1 == event.getIsCharge() || "GOLDDATA".equals(event.getApplyType()))
                ? ActivityToApply.class : ActivityActivitiesContact.class;
        Intent intent = new Intent(this, form);
        intent.putExtra("activityObj", event);
        startActivity(intent);
    }

    @OnClick({R.id.tv_comment, R.id.tv_send})
    void toSendComment(View view) {
        // Any comment button press allows the automatic scroll again.
        scrollTouched = false;
        // The comment label only focuses the input and scrolls; the login, empty and length checks
        // apply to the send button alone.
        if (view.getId() == R.id.tv_comment) {
            mEtComment.requestFocus();
            mScrollView.post(new ScrollToEdgeRunnable(this, true));
            return;
        }
        if (!LoginUtils.isLoggedIn(this)) {
            LLUtils.showVipOrLoginDialog(this);
            return;
        }
        String comment = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            showToast(getString(R.string.tips_empty_comments));
            return;
        }
        // The length is taken after trimming: 200 characters pass and 201 are refused.
        if (comment.length() > 200) {
            showToast(getString(R.string.toast_content_too_long));
            return;
        }
        showLoadingDialog();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("eventId", eventId));
        params.add(new BasicNameValuePair("content", comment));
        sendRequest(1223, "https://api.tenant.example:8443/consumer/event/createEventComment", params);
    }

    @Override
    protected void onRequestSuccess(ApiRequest request, String response) {
        super.onRequestSuccess(request, response);
        switch (request.getRequestId()) {
            case 1221:
                showContent();
                // A null result leaves event null, so the join button stays inert and the title
                // unchanged.
                event = new Gson().fromJson(response, AvailableActivitieResponse.class).getResult();
                if (event != null) {
                    setTitleText(event.getTitle());
                    if (!TextUtils.isEmpty(event.getUrl())) {
                        mWebView.loadUrl(event.getUrl());
                    }
                }
                break;
            case 1222:
                // Replaces the whole list instead of appending; a null result empties it.
                ArrayList<CommentItem> items = new Gson().fromJson(response, CommentListResponse.class).getResult();
                comments.clear();
                if (items != null) {
                    comments.addAll(items);
                }
                commentAdapter.notifyDataSetChanged();
                // The reload after a post carries Boolean.TRUE as data, and if scrollTouched is
                // false it moves the scroll view to the comments.
                if (!scrollTouched && request.getData() != null) {
                    mScrollView.post(new ScrollToEdgeRunnable(this, true));
                }
                break;
            case 1223:
                dismissDialog();
                // The input is cleared only after the server accepts the comment, so a failed post
                // keeps the text.
                mEtComment.setText("");
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("eventId", eventId));
                // Reuses id 1222 so the reply takes the comment-list case, with the data marking
                // it as a reload after a post.
                sendRequest(new ApiRequest(1222, Boolean.TRUE),
                        "https://api.tenant.example:8443/consumer/event/getEventCommentList", params);
                break;
        }
    }

    @Override
    protected void onRequestError(ApiRequest request, String errorCode, String errorMessage, String full) {
        super.onRequestError(request, errorCode, errorMessage, full);
        // A failed comment-list load (1222) is left to the base class, and the current list stays
        // as it is.
        switch (request.getRequestId()) {
            case 1221:
                // A failed detail load shows the failed-load state along with the server's
                // message.
                showLoadFailed();
                showToast(errorMessage);
                break;
            case 1223:
                dismissDialog();
                showToast(errorMessage);
                break;
        }
    }
}
