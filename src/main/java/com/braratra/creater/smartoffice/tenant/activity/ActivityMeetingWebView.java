/*
 * Shows a booking's detail page in a web view and offers a rebook button. initViews sets the
 * layout, finds the web view and labels the button. The button opens ActivityReApptMeeting with
 * the meetingApptId extra from the intent that started this screen.
 */
package com.braratra.creater.smartoffice.tenant.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.activity.space.ActivityReApptMeeting;
import com.braratra.creater.smartoffice.tenant.base.ActivityWebViewBase;
import com.braratra.creater.smartoffice.tenant.widget.ContextWebView;

/***
 * 会议详情页
 */
public class ActivityMeetingWebView extends ActivityWebViewBase {

    @Bind(R.id.tv_apply_cooper)
    TextView mTvReAppt;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_resource_detail);
        webView = (ContextWebView) findViewById(R.id.wb_common);
        mTvReAppt.setText(getString(R.string.txt_meeting_reappt));
    }

    @OnClick(R.id.tv_apply_cooper)
    void onReAppt() {
        Intent intent = new Intent(this, ActivityReApptMeeting.class);
        intent.putExtra("meetingApptId", getIntent().getStringExtra("meetingApptId"));
        startActivity(intent);
    }
}
