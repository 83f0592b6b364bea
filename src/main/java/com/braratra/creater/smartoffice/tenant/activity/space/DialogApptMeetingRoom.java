/*
 * Parses the requested start from the date and time extras and shows the room number, start and
 * duration. On confirm it forwards everything to ActivityApptMeetingRoom, with start and end as
 * millisecond strings. The texts built in onCreate are reused unchanged as the forwarded extras,
 * so both screens show the same wording.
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
import com.braratra.creater.smartoffice.tenant.data.vo.MeetingApptRooms;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Opened from a free slot of a room's schedule: confirms booking room "apptRooms" on "dateStart"
 * (yyyyMMdd) from "meetingTimeBegin" (HH:mm) for "meetingPeriod" minutes, then goes on to
 * ActivityApptMeetingRoom with the extras ActivityApptMeeting gives it.
 */
public class DialogApptMeetingRoom extends Activity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    private Calendar begin;
    private int period;
    private String beginText;
    private String periodText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_text);
        getWindow().setLayout(-1, -2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        MeetingApptRooms room = (MeetingApptRooms) intent.getSerializableExtra("apptRooms");
        period = intent.getIntExtra("meetingPeriod", 0);
        begin = Calendar.getInstance();
        // Missing extras concatenate as the text "null", which fails the parse, so the dialog
        // closes at once instead of showing an unparsed time.
        try {
            begin.setTime(new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US)
                    .parse(intent.getStringExtra("dateStart") + " " + intent.getStringExtra("meetingTimeBegin")));
        } catch (ParseException e) {
            finish();
            return;
        }
        beginText = DialogMeetingBeginTime.formatDay(this, begin) + " "
                + new SimpleDateFormat("HH:mm", Locale.US).format(begin.getTime());
        // Whole hours print without decimals; other lengths print hours to one decimal. For
        // example, 90 minutes gives 1.5, and 45 gives round(7.5)=8, so 0.8.
        periodText = getString(R.string.txt_hour_format, period % 60 == 0 ? String.valueOf(period / 60)
                : String.valueOf(Math.round(period / 6.0) / 10.0));
        mTvTitle.setText(getString(R.string.meeting_room) + " " + (room == null ? "" : room.getMeetingNo()));
        mTvContent.setText(beginText + "\n" + periodText);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            Intent arg = getIntent();
            Intent intent = new Intent(this, ActivityApptMeetingRoom.class);
            // The incoming meetingPeriod was an int of minutes; the outgoing one carries the
            // formatted text, while the minutes travel as meetingPeriodMinute.
            intent.putExtra("apptRoom", arg.getSerializableExtra("apptRooms"));
            intent.putExtra("spaceObj", arg.getSerializableExtra("spaceObj"));
            intent.putExtra("meetingTime", beginText);
            intent.putExtra("meetingPeriod", periodText);
            intent.putExtra("meetingTimeMill", begin.getTimeInMillis() + "");
            // The end time is begin plus period minutes, and 1000L keeps the product in long
            // arithmetic. For example, a 10:00 start with 90 minutes gives 11:30.
            intent.putExtra("meetingPeriodMill", (begin.getTimeInMillis() + period * 60 * 1000L) + "");
            intent.putExtra("meetingPeriodMinute", period);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
