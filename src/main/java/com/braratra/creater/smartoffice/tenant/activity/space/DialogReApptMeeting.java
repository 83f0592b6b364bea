/*
 * Shows a confirm dialog whose body is the "reapptAlert" extra. Confirm forwards the
 * "meetingApptId" extra to ActivityReApptMeeting, and both buttons close this screen.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * Opened from the "meeting:appt:renew" push: shows its alert and offers to extend the meeting
 * "meetingApptId" in ActivityReApptMeeting.
 */
public class DialogReApptMeeting extends Activity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_text);
        // MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1, -2);
        ButterKnife.bind(this);
        mTvTitle.setText(getString(R.string.txt_meeting_renew_title));
        mTvContent.setText(getIntent().getStringExtra("reapptAlert"));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Intent intent = new Intent(this, ActivityReApptMeeting.class);
            // The id is passed through as given, and a missing extra arrives as null.
            intent.putExtra("meetingApptId", getIntent().getStringExtra("meetingApptId"));
            startActivity(intent);
        }
        // Runs for both buttons; on confirm it runs after the new screen has been started.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
